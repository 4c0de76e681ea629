/*
 * Turns a list of telco actions into rows of button models for a grid. groupActions buckets
 * actions by their button position and sorts the buckets as strings with null first. It then emits
 * one ButtonGridModel per named position and one per action that has no position. toButtonModel
 * maps each action's style to a button model and turns null texts into empty strings.
 * groupActionsWithDefaults supplies a fresh ActionButtonsDelegate as the button settings.
 */
package telco;

import factory.ViewHolderFactory;

import app.ui.actions2.BorderButtonHolder;
import app.ui.actions2.ButtonGridHolder;
import app.ui.actions2.DefaultButtonHolder;
import app.ui.actions2.DisclaimerHolder;
import app.ui.actions2.LinkButtonHolder;
import app.ui.actions2.RelativeButtonHolder;

import kotlin.collections.MapsKt;

import my.beeline.hub.ui.common.buttons.BaseButtonModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import my.beeline.hub.coredata.models.TelcoAction;

public final class TelcoActionGrouper {
    /**
     * For example, positions "b", null, "a", "b" give three buckets, sorted as null, "a", "b". The
     * result is then a row for the null action, a row with the "a" action, and one row holding
     * both "b" actions in input order.
     */
    public static ArrayList groupActions(List list, ViewHolderFactory buttonSettings) {
        Map sortedGroups = null;
        ArrayList result = new ArrayList();
        // A null list skips grouping and leaves sortedGroups null, so an empty list is returned.
        if (list != null) {
            // LinkedHashMap keeps each bucket's actions in input order; only the buckets
            // themselves get reordered by the sort.
            LinkedHashMap groups = new LinkedHashMap();
            for (Object item : list) {
                TelcoAction action = (TelcoAction) item;
                // A null action is kept and grouped under the null position, and toButtonModel
                // later turns it into an empty default button.
                String buttonPosition = action != null ? action.getButtonPosition() : null;
                Object group = groups.get(buttonPosition);
                if (group == null) {
                    group = new ArrayList();
                    groups.put(buttonPosition, group);
                }
                ((List) group).add(item);
            }
            // StringComparator puts the null key first, so rows without a position come before all
            // named rows. Keys compare as text, so "10" sorts before "2".
            sortedGroups = MapsKt.toSortedMap(groups, new StringComparator());
        }
        if (sortedGroups != null) {
            for (Map.Entry entry : (Set<Map.Entry>) sortedGroups.entrySet()) {
                Object key = entry.getKey();
                if (key == null) {
                    // Actions without a position each get a row of their own
                    Iterable iterable = (List) entry.getValue();
                    if (iterable != null) {
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            ArrayList row = new ArrayList();
                            result.add(new ButtonGridHolder.ButtonGridModel(row, buttonSettings));
                            row.add(toButtonModel((TelcoAction) iterator.next()));
                        }
                    }
                } else {
                    // Every action sharing this position goes into the same row, in the order it
                    // had in the input.
                    ArrayList row = new ArrayList();
                    result.add(new ButtonGridHolder.ButtonGridModel(row, buttonSettings));
                    Iterable iterable = (List) entry.getValue();
                    if (iterable != null) {
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            row.add(toButtonModel((TelcoAction) iterator.next()));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Each call builds a new ActionButtonsDelegate, given 25, and passes it as the settings for
     * every row.
     */
    public static ArrayList groupActionsWithDefaults(List list) {
        return groupActions(list, new ActionButtonsDelegate(25));
    }

    /**
     * Style mapping: "link" gives LinkButtonModel, "clear" gives BorderButtonModel, "white" gives
     * RelativeButtonHolder's model, and "disclaimer" gives a model carrying only the name.
     * "default", any other style, a null style and a null action all give DefaultButtonHolder's
     * model.
     */
    public static BaseButtonModel toButtonModel(TelcoAction telcoAction) {
        String buttonStyle;
        String nameText;
        String valueText;
        String disclaimerText;
        if (telcoAction != null) {
            buttonStyle = telcoAction.getButtonStyle();
        } else {
            buttonStyle = null;
        }
        if (buttonStyle != null) {
            // String switch matching is exact and case-sensitive, so a style such as "Link" falls
            // through to the default button below.
            switch (buttonStyle) {
                case "link":
                    String name = telcoAction.getName();
                    // A null name, value or URL each becomes an empty string, so none of the
                    // models receives a null text.
                    String linkUrl = "";
                    if (name == null) {
                        nameText = "";
                    } else {
                        nameText = name;
                    }
                    String value = telcoAction.getValue();
                    if (value == null) {
                        valueText = "";
                    } else {
                        valueText = value;
                    }
                    String url = telcoAction.getUrl();
                    if (url != null) {
                        linkUrl = url;
                    }
                    return new LinkButtonHolder.LinkButtonModel(nameText, valueText, linkUrl);
                case "clear":
                    String clearName = telcoAction.getName();
                    String clearUrl = "";
                    if (clearName == null) {
                        nameText = "";
                    } else {
                        nameText = clearName;
                    }
                    String clearValue = telcoAction.getValue();
                    if (clearValue == null) {
                        valueText = "";
                    } else {
                        valueText = clearValue;
                    }
                    String clearRawUrl = telcoAction.getUrl();
                    if (clearRawUrl != null) {
                        clearUrl = clearRawUrl;
                    }
                    return new BorderButtonHolder.BorderButtonModel(nameText, valueText, clearUrl);
                case "white":
                    String whiteName = telcoAction.getName();
                    String whiteUrl = "";
                    if (whiteName == null) {
                        nameText = "";
                    } else {
                        nameText = whiteName;
                    }
                    String whiteValue = telcoAction.getValue();
                    if (whiteValue == null) {
                        valueText = "";
                    } else {
                        valueText = whiteValue;
                    }
                    String whiteRawUrl = telcoAction.getUrl();
                    if (whiteRawUrl != null) {
                        whiteUrl = whiteRawUrl;
                    }
                    // In ActionButtonsDelegate the white model's holder is bound to the same
                    // item_button_default layout as the default button.
                    return new RelativeButtonHolder.DefaultButtonModel(nameText, valueText, whiteUrl);
                case "default":
                    String defaultName = telcoAction.getName();
                    String defaultUrl = "";
                    if (defaultName == null) {
                        nameText = "";
                    } else {
                        nameText = defaultName;
                    }
                    String defaultValue = telcoAction.getValue();
                    if (defaultValue == null) {
                        valueText = "";
                    } else {
                        valueText = defaultValue;
                    }
                    String defaultRawUrl = telcoAction.getUrl();
                    if (defaultRawUrl != null) {
                        defaultUrl = defaultRawUrl;
                    }
                    return new DefaultButtonHolder.DefaultButtonModel(nameText, valueText, defaultUrl);
                case "disclaimer":
                    String disclaimerName = telcoAction.getName();
                    if (disclaimerName == null) {
                        disclaimerText = "";
                    } else {
                        disclaimerText = disclaimerName;
                    }
                    // A disclaimer drops value and URL and carries only the name.
                    return new DisclaimerHolder.DisclaimerButtonModel(disclaimerText);
            }
        }
        // This point is reached for a null action, a null style or an unrecognized style, which is
        // why each getter here is guarded against a null action.
        String fallbackName = telcoAction != null ? telcoAction.getName() : null;
        String fallbackUrl = "";
        if (fallbackName == null) {
            nameText = "";
        } else {
            nameText = fallbackName;
        }
        String fallbackValue = telcoAction != null ? telcoAction.getValue() : null;
        if (fallbackValue == null) {
            valueText = "";
        } else {
            valueText = fallbackValue;
        }
        String fallbackRawUrl = telcoAction != null ? telcoAction.getUrl() : null;
        if (fallbackRawUrl != null) {
            fallbackUrl = fallbackRawUrl;
        }
        return new DefaultButtonHolder.DefaultButtonModel(nameText, valueText, fallbackUrl);
    }
}
