/*
 * Account variant with an exactly five-character branch code, a three- or four-character
 * institution number, and bounded account number and bank name, all required.
 */
package io.tormelio.bom;

import javax.annotation.Nonnull;
import javax.validation.constraints.Size;

public class BankAccountCA extends BankAccount {

    @Nonnull
    @Size(max = 5, min = 5)
    public String branchCode;

    @Nonnull
    @Size(max = 4, min = 3)
    public String institutionNumber;

    @Nonnull
    @Size(max = 20, min = 1)
    public String accountNumber;

    @Nonnull
    @Size(max = 50, min = 1)
    public String bankName;

}
