/*
 * Passes the element name and namespace to SimpleIQ, which does the serialisation.
 */
package chat.iq;

import org.jivesoftware.smack.packet.SimpleIQ;

public final  class SimpleQueryIQ extends SimpleIQ
{
    public SimpleQueryIQ(final String element,final String name)
    {
        super(element,name);
    }
}
