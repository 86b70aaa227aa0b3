package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Categories nest through children, so they form a tree of any depth.
 */
public class Category extends AbstractBom {

    @Nonnull
    public List<CategoryTextItem> textItems = new ArrayList<>();

    /**
     * If this categories is displayed as a filterable dropdown, it might either allow selecting only one option (eg. Age Range) or multiple options.
     */
    public boolean allowsSelectingMultipleChildren;

    /**
     * Starts empty, so a leaf category needs no setup.
     */
    @Nonnull
    public List<Category> children = new ArrayList<>();

}
