package com.zalderio.xmpp.call;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * <p>
 * XMPP VOIP call extension
 */
public class CallContentExtension implements ExtensionElement {

    private String socketId;

    private String callId;

    private String callType;

    private String callStatus;

    private String callerDevice;

    private String callAttendStatus;

    public CallContentExtension() {
    }

    /**
     * Returns null, so this form yields no XML; only toXML(String) builds the element.
     */
    @Override
    public CharSequence toXML() {
        return null;
    }

    /**
     * CallContentExtension
     *
     * @param socketId The socket id of the device.
     * @param callId The Call id of the device.
     * @param callStatus The Call Status .
     * @param callType The Call type.
     * @param callerDevice The Caller device.
     * @param callAttendStatus The Call attend status.
     */
    public CallContentExtension(String socketId, String callId, String callStatus, String callType, String callerDevice, String callAttendStatus){

        this.socketId = socketId;
        this.callId = callId;
        this.callType = callType;
        this.callStatus = callStatus;
        this.callerDevice = callerDevice;
        this.callAttendStatus = callAttendStatus;
    }

    /**
     * Returns null like toXML(); callers that pass an XmlEnvironment get no XML from this class.
     */
    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        return null;
    }

    @Override
    public CharSequence toXML(String enclosingNamespace) {
        // Builds a self-closing call element in the urn:xmpp:call namespace with every call field
        // as an attribute, in this order.
        XmlStringBuilder xml = new XmlStringBuilder(this);
        // Smack's attribute(String, String) is expected to reject a null value, so every field
        // should be set before serializing; the no-arg constructor leaves them all null.
        xml.attribute("socket_id", socketId);
        xml.attribute("call_status", callStatus);
        xml.attribute("call_type", callType);
        xml.attribute("call_id", callId);
        xml.attribute("caller_device", callerDevice);
        xml.attribute("call_attend_status", callAttendStatus);
        // The element has no children, so it is closed as an empty element right after the
        // attributes.
        xml.closeEmptyElement();
        return xml;
    }

    /**
     * Get the call attend status of the device.
     *
     * @return The Call attend status.
     */
    public String getCallAttendStatus() {
        return callAttendStatus;
    }

    /**
     * Get the call id of the device.
     *
     * @return The Call id.
     */
    public String getCallId() {
        return callId;
    }

    /**
     * Get the call status of the device.
     *
     * @return The Call status.
     */
    public String getCallStatus() {
        return callStatus;
    }

    /**
     * Get the call type of the device.
     *
     * @return The Call type.
     */
    public String getCallType() {
        return callType;
    }

    /**
     * Get the caller device.
     *
     * @return The Caller device.
     */
    public String getCallerDevice() {
        return callerDevice;
    }

    /**
     * Element name and namespace must match the ones CallProvider is registered for, or incoming
     * call elements are not parsed into this class.
     */
    @Override
    public String getElementName() {
        return "call";
    }

    @Override
    public String getNamespace() {
        return "urn:xmpp:call";
    }

    /**
     * Get the socket id of the device.
     *
     * @return The socket id.
     */
    public String getSocketId() {
        return socketId;
    }

    /**
     * Set the call attend status of the device.
     *
     * @param callAttendStatus The call attend status.
     */
    public void setCallAttendStatus(String callAttendStatus) {

        this.callAttendStatus = callAttendStatus;
    }

    /**
     * Set the call id of the device.
     *
     * @param callId The callId.
     */
    public void setCallId(String callId) {
        this.callId = callId;
    }

    /**
     * Set the call status of the device.
     *
     * @param callStatus The call status.
     */
    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    /**
     * Set the call type of the device.
     *
     * @param callType The call type.
     */
    public void setCallType(String callType) {
        this.callType = callType;
    }

    /**
     * Set the caller device.
     *
     * @param callerDevice The caller device.
     */
    public void setCallerDevice(String callerDevice) {
        this.callerDevice = callerDevice;
    }

    /**
     * Set the call socket id of the device.
     *
     * @param socketId The socket id of the device.
     */
    public void setSocketId(String socketId) {
        this.socketId = socketId;
    }

}
