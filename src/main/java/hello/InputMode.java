package hello;

/** The INPUT setting that MainList flips; on at start. */
public final class InputMode {

	private static boolean enabled = true;

	public static boolean isEnabled() {
		return enabled;
	}

	public static void toggle() {
		enabled = !enabled;
	}
}
