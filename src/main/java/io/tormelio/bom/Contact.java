/*
 * Person to reach; no field is marked non-null, so any may be null, but a present value must be
 * non-empty.
 */
package io.tormelio.bom;

import javax.validation.constraints.Size;

public class Contact extends AbstractBom {

    @Size(max = 255, min = 1)
    public String name;

    @Size(max = 255, min = 1)
    public String title;

    @Size(max = 255, min = 1)
    public String emailAddress;

    /**
     * Capped at 15 characters, much tighter than the other fields.
     */
    @Size(max = 15, min = 1)
    public String phoneNumber;

}
