package tzax;

/** Superclass of LauncherAdapter. */
public class O {
}
