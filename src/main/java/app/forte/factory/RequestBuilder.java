/*
 * Contract that turns a phone number and a city into an OpenWebScreenCommand through build.
 */
package app.forte.factory;

import webscreen.OpenWebScreenCommand;

public interface RequestBuilder {
    OpenWebScreenCommand build(String phoneNumber, String city);
}
