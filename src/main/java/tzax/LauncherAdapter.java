/*
 * Wraps a Launcher in a subclass of O, keeping the given instance in a private field.
 */
package tzax;

import com.esotericsoftware.spine.editor.launcher.Launcher;

public final class LauncherAdapter
extends O {
    private Launcher launcher;

    public LauncherAdapter(Launcher launcher) {
        this.launcher = launcher;
    }

    private static class Helper {
    }
}
