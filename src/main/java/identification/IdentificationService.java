/*
 * Declares the identification operations: submitting three identity requests with id data, loading
 * a document by id, saving a selection, and verifying identity with a value. Each method returns
 * Object and takes, as its last argument, a parameter named continuation, whose type differs from
 * method to method.
 */
package identification;

import app.iin.DocumentRequest;
import facecheck.SelectionRequest;
import my.beeline.selfservice.data.IdData;
import requests.IdentificationRequests;

public interface IdentificationService {
    Object submitIdentity(IdentificationRequests.Request first, IdentificationRequests.Request second, IdentificationRequests.Request third, IdData idData, SendValvoNoCoroutine continuation);

    Object loadDocument(String id, DocumentRequest continuation);

    Object saveSelection(String first, String second, IdentificationRequests.Request request, IdData idData, SelectionRequest continuation);

    Object verifyIdentity(IdentificationRequests.Request request, IdData idData, String value, SendFaceCoroutine continuation);
}
