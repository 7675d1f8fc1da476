/*
 * Abstract database type; subclasses supply the SyncCoordinator accessor.
 */
package com.torvino.VidTrim;

import unnamed.EditorScope;
import unnamed.SyncCoordinator;

public abstract class ProjectDatabase extends EditorScope {
    public abstract SyncCoordinator syncCoordinator();
}
