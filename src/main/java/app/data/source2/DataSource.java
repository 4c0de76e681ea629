/*
 * Supplies an AddEmailScreen value when asked.
 */
package app.data.source2;

import app.changeemail.message.AddEmailScreen;

public interface DataSource {
    AddEmailScreen getSource();
}
