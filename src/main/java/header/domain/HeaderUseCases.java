/*
 * Groups a SubAccountFormatter, a BalanceUseCase and a ServiceUseCase into one immutable holder,
 * so the three can travel as a single value.
 */
package header.domain;

public final class HeaderUseCases {
    public final SubAccountFormatter subAccountFormatter;
    public final BalanceUseCase weldeTecAccounts;
    public final ServiceUseCase multiAccounts;

    public HeaderUseCases(SubAccountFormatter subAccountFormatter, BalanceUseCase weldeTecAccounts, ServiceUseCase multiAccounts) {
        this.subAccountFormatter = subAccountFormatter;
        this.weldeTecAccounts = weldeTecAccounts;
        this.multiAccounts = multiAccounts;
    }
}
