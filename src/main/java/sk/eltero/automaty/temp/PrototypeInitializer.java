/*
 * Starts the prototype: it builds a SimulatorCore from the template named "Konecny Automat",
 * attaches it to a new GUI and makes the window visible. Any exception on this path is logged
 * through the loader's logger and rethrown as a RuntimeException.
 */
package sk.eltero.automaty.temp;

import sk.eltero.automaty.core.Loader;
import sk.eltero.automaty.core.SimulatorCore;
import sk.eltero.automaty.core.TemplateProvider;
import sk.eltero.automaty.prototype.gui.GUI;

public class PrototypeInitializer {
	private Loader loader;

	public PrototypeInitializer(Loader loader) {
		this.loader = loader;
	}

	public static void main(String[] args) {
		PrototypeInitializer initializer = new PrototypeInitializer(Loader
				.getInstance());
		initializer.RunPrototype();

	}

	public void RunPrototype() {
		try {
			TemplateProvider provider = new TemplateProvider();
			SimulatorCore core = new SimulatorCore(provider
					.getTemplate("Konecny Automat"));

			GUI gui = new GUI();
			gui.setSimulatorCore(core);
			gui.setVisible(true);

		} catch (Exception e) {
			loader.getLogger().error("Unable to run prototype", e);
			// The thrown exception carries only a message, so the original cause is found in the
			// log entry written just above.
			throw new RuntimeException("Unable to run prototype");
		}
	}
}
