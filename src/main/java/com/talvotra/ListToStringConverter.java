package com.talvotra;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Converter to convert data of a List<String> to single string
 */
public class ListToStringConverter implements PropertyConverter<List<String>,
        String> {

    /**
     * The separator is passed to String.split, so it is read as a regular expression; it holds no
     * regex metacharacters, so it matches literally. Values that themselves contain it are split
     * apart on reading.
     */
    private static String SPLIT_REGEX = "#!&";

    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // String.split drops trailing empty strings, so the separator written after the last
        // element adds no extra item; ["a","b"] stored as "a#!&b#!&" reads back as ["a","b"]. An
        // empty list is stored as "" and reads back as an empty list, and the list returned here
        // is fixed-size.
        return databaseValue == null ? null : databaseValue.isEmpty() ? Arrays.asList(new String[0])
                : Arrays.asList(databaseValue.split(SPLIT_REGEX));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if(null == entityProperty) return null;
        StringBuilder sb = new StringBuilder();
        // Every element, the last one included, is followed by the separator; a null element is
        // written as the text "null".
        for (String link : entityProperty) {
            sb.append(link);
            sb.append(SPLIT_REGEX);
        }
        return sb.toString();
    }
}
