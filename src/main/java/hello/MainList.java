package hello;

/** The main menu that the start shows: PLAY, INPUT ON/OFF and HELP. */
public final class MainList extends ListWidget {

	private static final String help = "STEER THE CAR+PAST THE+OBSTACLES.++LEFT/RIGHT: STEER+"
			+ "LEFT SOFT KEY: PAUSE++INPUT ON: THE CAR+DRIFTS LEFT AND+THE HUD SHOWS+"
			+ "THE STEERING.++FIRE: BACK";

	private final TextItem input = new TextItem(null);

	public MainList() {
		setTitle("MAIN MENU");
		setHeader(true);
		addText("PLAY");
		addItem(input, 0);
		addText("HELP");
		refresh();
	}

	/** the INPUT row shows InputMode's state */
	public void refresh() {
		input.text = InputMode.isEnabled() ? "INPUT ON" : "INPUT OFF";
	}

	protected void onSelectItem(final int i) {
		if (i == 0) {
			GameController.start();
		} else if (i == 1) {
			InputMode.toggle();
			refresh();
		} else if (i == 2) {
			final TextWidget text = new TextWidget(true, this);
			text.setTitle("HELP");
			text.setHeader(true);
			text.setImages(ImageRes.backKey, null);
			// setText measures against the layout's content height.
			text.layout();
			text.setText(help);
			Midlet.getMenu().show(text);
		}
	}
}
