package sk.eltero.automaty.gui.paska;

import sk.eltero.automaty.configuration.ConfigurationProvider;
import sk.eltero.automaty.core.Loader;

/**
 * Sizes and symbols that the tape editor's widgets share.
 */
public class TapeConfiguration {

	/**
	 * The blank written on an infinite tape, as the configuration names it.
	 */
	public static String getBlankSymbol() {
		// Looked up in the loaded configuration on every call, not cached.
		return Loader.getInstance().getConfiguration().getParameterValue(ConfigurationProvider.EMPTY_TAPE_SYMBOL_NAME);
	}

	/**
	 * Width and height of one cell in pixels; a head slides this many pixels to the next cell.
	 */
	public static int getMaxCellSize() {
		// TapeHolder also uses this as the height of the tape strip.
		return 50;
	}

	/**
	 * Milliseconds between two one-pixel steps of a moving head.
	 */
	public static int getTapeMovementSpeed() {
		return 5;
	}

	public static int getMaxVisibleCellCount() {
		return 15;
	}

	/**
	 * Room above the tape in which the heads stand.
	 */
	public static int getMaxTapePadding() {
		// TapeHolder adds 27 to this for the height of the heads' row.
		return 30;
	}
}
