package com.talvotra.utils;

import com.zalderio.xmpp.FlyXMPP;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Random;

public class UpDateWebPassword {
    Random generator = new SecureRandom();

    /**
     * The password is the decimal form of one non-negative 128-bit random value, so it holds
     * only digits and is at most 39 characters.
     */
    private String random() {
        return new BigInteger(128, generator).toString();
    }
    
    public String upDatePassword() {
        String password = random();
        // The new value is pushed to the server before it is returned, so the caller's copy
        // matches what was sent.
        FlyXMPP.getXMPPController().changeWebPassword(password);
        return password;
    }
}
