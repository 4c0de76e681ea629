/*
 * Base class that only passes the child element name and namespace on to IQ.
 */
package chat.iq;

import org.jivesoftware.smack.packet.IQ;

public abstract class BaseQueryIQ extends IQ
{
    public BaseQueryIQ(final String element,final String name)
    {
        super(element,name);
    }
}
