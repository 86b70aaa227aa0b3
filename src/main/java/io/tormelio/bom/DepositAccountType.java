/*
 * Deposit kinds that BankAccountUS may record: checking or savings.
 */
package io.tormelio.bom;

public enum DepositAccountType {

    CHECKING,
    SAVINGS
}
