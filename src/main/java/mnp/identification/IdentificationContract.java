/*
 * Adds no members to SlotContentRenderer; only gives identification renderers a distinct type.
 */
package mnp.identification;

import app.ui.contract.SlotContentRenderer;

public interface IdentificationContract extends SlotContentRenderer {
}
