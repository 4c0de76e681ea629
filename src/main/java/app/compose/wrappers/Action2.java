package app.compose.wrappers;

/**
 * A no-argument callback with no result: the diagnostic screen's full-scan start, which its
 * implementer (SyriTroProcessViewModel) and caller (FunctionReferenceAdapter) name startFullScan.
 */
public interface Action2 {
	void startFullScan();
}
