package com.talvotra.utils;

import com.zalderio.xmpp.FlyXMPP;

import java.security.SecureRandom;
import java.util.Random;

public class UpDateWebPassword {
    Random generator = new SecureRandom();

    /**
     * The password is the decimal form of one signed 32-bit value, so it may start with a minus
     * sign and is at most 11 characters, e.g. "-1234567890".
     */
    private String random() {
        return String.valueOf(generator.nextInt());
    }
    
    public String upDatePassword() {
        String password = random();
        // The new value is pushed to the server before it is returned, so the caller's copy
        // matches what was sent.
        FlyXMPP.getXMPPController().changeWebPassword(password);
        return password;
    }
}
