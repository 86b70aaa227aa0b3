/*
 * Account variant with a required account number and an exactly nine-character ABA code; the
 * deposit type, checking or savings, may be null.
 */
package io.tormelio.bom;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Size;

public class BankAccountUS extends BankAccount {


    @Nonnull
    public String accountNumber;

    @Nonnull
    @Size(max = 9, min = 9)
    public String ABA;

    @Nullable
    public DepositAccountType depositAccountType;
}
