package sk.eltero.automaty.core;

/**
 * Trieda uchovávajúca výnimky, pri ktorých nastala chyba v jadre.
 *
 */
public class SimulatorCoreException extends Exception {

    /**
     * Vytvori SimulatorCoreException so zvolenou spravou
     * @param message - sprava, ktora vysvetluje detail vynimky
     */
    public SimulatorCoreException(String message) {
        // Carries only a message, with no cause attached.
        super(message);
    }

    /**
     * Vytvori SimulatorCoreException s pridanym exceptionom
     * z ktore bola odchytena
     * @param message - sprava, ktora vysvetluje detail vynimky
     * @param cause - orignalna vynimka, ktora bola odchytena
     */
    public SimulatorCoreException(String message, Throwable cause) {
        // Keeps the caught exception as the cause so its stack trace is not lost.
        super(message,cause);
    }

}
