package app.crypto.keys2;

import javax.crypto.interfaces.DHKey;

import spec.DhParameters;

/**
 * Adds getParameters returning DhParameters, alongside DHKey's own getParams.
 */
public interface DhKeyWithParameters extends DHKey {
    DhParameters getParameters();
}
