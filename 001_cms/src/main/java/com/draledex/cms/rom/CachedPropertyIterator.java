/*
 * Iterates over a fixed array of property descriptors, turning each into a property through the
 * workspace only when it is reached; the cursor is a plain index into that array, so position and
 * size come straight from it.
 */
package com.draledex.cms.rom;

import com.draledex.cms.Property;
import com.draledex.cms.PropertyIterator;
import com.draledex.cms.info.PropertyInfo;

public class CachedPropertyIterator implements PropertyIterator {

    private WorkspaceImpl workspace;

    private String namePattern;

    private PropertyInfo[] propertyInfos;

    private int index = 0;

    public CachedPropertyIterator(WorkspaceImpl workspace, PropertyInfo[] propertyInfos) {
        this(workspace, propertyInfos, null);
    }


    public CachedPropertyIterator(WorkspaceImpl workspace, PropertyInfo[] propertyInfos, String namePattern) {
        this.workspace = workspace;
        this.propertyInfos = propertyInfos;
        this.namePattern = namePattern;

    }

    /**
     * Loads the descriptor at the cursor through the workspace and advances the cursor by one.
     */
    public Property nextProperty() {
        return this.workspace.loadProperty(this.nextPropertyInfo());
    }

    private PropertyInfo nextPropertyInfo() {
        return propertyInfos[index++];
    }

    public void skip(long count) {
        index += count;
    }

    public long getSize() {
        return propertyInfos.length;
    }

    public long getPos() {
        return index;
    }

    public void remove() {

    }

    /**
     * A null array counts as empty rather than failing.
     */
    public boolean hasNext() {

        if (this.propertyInfos == null) {
            return false;
        }

        if (index < this.propertyInfos.length) {
            return true;
        }

        return false;
    }

    public Object next() {
        return nextProperty();
    }

}
