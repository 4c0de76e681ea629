package com.talvotra.model;

/**
 * The type Login.
 */
public class WebLogin {

    /**
     * Package-private fields, so classes in the same package can read and write them without the
     * accessors.
     */
    Long id;

    /**
     * The token name is spelled as it stands here and in its accessors, and they must stay
     * matched.
     */
    String qrUniqeToken;
    String webBrowserName;
    String osName;
    String lastLoginTime;

    /**
     * Instantiates a new Login.
     */
    @SuppressWarnings("unused")
    public WebLogin() {
    }

    /**
     * Instantiates a new Login.
     *
     * @param id             the id
     * @param qrUniqeToken   the qr uniqe token
     * @param webBrowserName the web browser name
     * @param osName         the os name
     * @param lastLoginTime  the last login time
     */
    public WebLogin(Long id, String qrUniqeToken, String webBrowserName, String osName, String lastLoginTime) {
        // Stores the values unchecked, so a null id or a null string is kept as given.
        this.id = id;
        this.qrUniqeToken = qrUniqeToken;
        this.webBrowserName = webBrowserName;
        this.osName = osName;
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Gets qr uniqe token.
     *
     * @return the qr uniqe token
     */
    public String getQrUniqeToken() {
        return qrUniqeToken;
    }

    /**
     * Sets qr uniqe token.
     *
     * @param qrUniqeToken the qr uniqe token
     */
    public void setQrUniqeToken(String qrUniqeToken) {
        this.qrUniqeToken = qrUniqeToken;
    }

    /**
     * Gets os name.
     *
     * @return the os name
     */
    public String getOsName() {
        return osName;
    }

    /**
     * Sets web browser name.
     *
     * @param webBrowserName the web browser name
     */
    public void setWebBrowserName(String webBrowserName) {
        this.webBrowserName = webBrowserName;
    }

    /**
     * Sets os name.
     *
     * @param osName the os name
     */
    public void setOsName(String osName) {
        this.osName = osName;
    }

    /**
     * Gets last login time.
     *
     * @return the last login time
     */
    public String getLastLoginTime() {
        return lastLoginTime;
    }

    /**
     * Sets last login time.
     *
     * @param lastLoginTime the last login time
     */
    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * Gets web browser name.
     *
     * @return the web browser name
     */
    public String getWebBrowserName() {
        return webBrowserName;
    }
}
