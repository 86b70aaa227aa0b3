/*
 * Video with a required source URL plus optional thumbnail, preview, provider and an HTML snippet
 * of up to 10,000 characters.
 */
package io.tormelio.bom;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Size;

public class Video extends AbstractBom {

    @Nonnull
    @Size(min = 1, max = 255)
    public String sourceUrl;

    /**
     * The optional links accept empty strings (minimum 0), unlike sourceUrl, which needs at least
     * one character.
     */
    @Nullable
    @Size(min = 0, max = 255)
    public String thumbnailUrl;

    @Nullable
    @Size(min = 0, max = 255)
    public String previewUrl;

    @Nullable
    @Size(min = 0, max = 10000)
    public String html;

    @Nullable
    @Size(min = 0, max = 255)
    public String provider;

}
