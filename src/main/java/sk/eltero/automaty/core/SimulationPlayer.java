package sk.eltero.automaty.core;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Trieda, sluzi na "prehravanie" simulacie. Po zinicializovani spusti drugy thread
 * v ktorom prechadza cely priebeh simulacie a posiela udalosti (StateChangeEvent a FinalStateEvent)
 * cez callback rozhranie. Tato trieda tiez resi moznost vyberu cesty z vrcholu stromu v ktorom je
 * viac moznych prechodov.
 *
 */
public class SimulationPlayer implements Runnable {
    /**
     * True ak je simulacia uz skoncena.
     * False ak simulacia bezi dalej.
     */
    private volatile boolean simulationFinnished;
    /**
     * Ak je true, prehra sa jeden krok simulacie a potom sa simulacia pozastavi.
     */
    private boolean onlyOneStep = false;
    /**
     * Ak je true tak sa simulacia vyhodnocuje automaticky, nie je treba robit vyber, kedze
     * stavy sa preberaju v poradi zoznamu simulationStates. Premenna je predvolene nastavena
     * na false.
     */
    private boolean automatic = false;
    /**
     * Vlakno v ktorom prebieha simulacia.
     */
    private Thread innerThread;
    /**
     * Ked je true simulacia caka. Na true sa nastavi volanim metody pauseSimulation
     * alebo po jednom kroku ak je onlyOneStep true, na false po spusteni simulacie,
     * volanim metody resumeSimulation alebo setOnlyOneStep.
     */
    private volatile boolean threadShouldWait;
    /**
     * Zoznam stavov (v simulacii) v poradi v ktorom 
     * budu posielane do callbackHandlera ako StateChangeEvent
     */
    private ArrayList<StateRepresentation> simulationStates;
    /**
     * CallBackHandler cez ktory sa posielaju
     * StateChangeEvent a FinalStateEvent
     */
    private CoreCallbackHandler callbackHandler;
    /**
     * Pocet milisekund, ktory sa caka na vlakne pri simulacii
     */
    private long delayMS;
    /**
     * Core v ktorom simulacia prebieha
     */
    private SimulatorCore core;
    /**
     * Ak ma stav viac nasledovnikov, nastavi sa tato premenna
     * na stav, ktory bol zvoleny
     */
    private volatile StateRepresentation chosenState;
    /**
     * Ak je true, vlakno simulacie skonci
     */
    private volatile boolean stop = false;

    /**
     * Set to true once the run ends, at a final state or at the end of its path; a stop leaves it
     * false. A finished player is not resumed: the next run is built anew.
     */
    public boolean isSimulationFinnished() {
        return simulationFinnished;
    }
    
    /**
     * Setting the flag also clears threadShouldWait, so a paused thread leaves its wait loop and
     * plays one more step before pausing again.
     */
    public void setOnlyOneStep(boolean onlyOneStep) {
        this.onlyOneStep = onlyOneStep;
        this.threadShouldWait = false;
    }

    public boolean isAutomatic() {
        return automatic;
    }

    public void setAutomatic(boolean automatic) {
        this.automatic = automatic;
    }

    /**
     * The run thread polls this field every delayMS while a path choice is pending; any non-null
     * value ends that wait.
     */
    public void setChosenState(StateRepresentation chosenState) {
        this.chosenState = chosenState;
    }
    
        /**
         * Vytvori novy prehrávač simulácie. Zoznam stavov sa zostaví od koreňa až po
         * zadaný koncový stav podľa rodičovských stavov.
         * @param callbackHandler - Handler, cez ktorý sa posielajú udalosti
         * @param finalState - Koncový vrchol v simulácii
         * @param delayMS - Počet milisekúnd, na ktorý sa simulácia pozastaví pri každom stave
         * @param core - Jadro simulácie
         */
        public SimulationPlayer(CoreCallbackHandler callbackHandler, StateRepresentation finalState, long delayMS,SimulatorCore core) {
            // The list is built from the leaf upward and each parent is inserted at index 0, so it
            // ends in root-to-leaf order. Example: leaf C with parents B and A gives [A, B, C].
            simulationStates = new ArrayList<StateRepresentation>();
            simulationStates.add(finalState);
            this.callbackHandler = callbackHandler;
            this.delayMS = delayMS;
            this.core = core;
            // The walk stops at the first state with no parent, which is treated as the root.
            while(finalState.getParrentState()!=null){
                simulationStates.add(0,finalState.getParrentState());
                finalState = finalState.getParrentState();
            }
        }

    public void pauseSimulation() {
        threadShouldWait=true;
    }

    public void resumeSimulation() {
        threadShouldWait=false;
    }

    /**
     * Clears the pause flag so the first step plays at once; the daemon thread does not keep the
     * JVM alive when the application exits.
     */
    public void RunSimulation() {
        this.simulationFinnished = false;
        this.threadShouldWait = false;
        innerThread = new Thread(this);
        innerThread.setDaemon(true);
        innerThread.start();
    }

    public long getDelayMS() {
        return delayMS;
    }

    public void setDelayMS(long delayMS) {
        this.delayMS = delayMS;
    }
    
    /**
     * Zastaví prehrávanie simulácie
     */
    public void stopPlaying(){
        // Sets the stop flag and polls every 100 ms until the thread ends. The thread checks the
        // flag in its delay loop and while it waits for a path choice. Called from the thread
        // itself, as a listener of its events may do, it does not wait.
        try {
            this.stop = true;
            // Assumes RunSimulation was called first; innerThread is null before that.
            while(innerThread.isAlive() && innerThread != Thread.currentThread())
                Thread.sleep(100);
        } catch (InterruptedException ex) {
            Logger.getLogger(SimulationPlayer.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

        /**
         * Prejde stavmi simulácie a pre každý pošle StateChangeEvent. Po každom stave sa vlákno pozastaví na
         * <b>delayMS</b> milisekúnd a čaká, kým je <b>threadShouldWait</b> true. Ak je <b>onlyOneStep</b> true, vykoná sa
         * jeden krok a následne sa simulácia pozastaví. V závislosti od premennej <i>automatic</i> sa postupuje nasledovne: <ul> <li>true - Prehrávanie simulácie
         * automaticky, v poradí v akom sú stavy uložené v <code>simulationStates</code></li>
         * <li>false - Stavy sa preberajú zo zoznamu vnorených vrcholov a v prípade, že vrchol má viac ako jeden vnorený vrchol použije sa metóda
         * fireChoosePathEvent a čaká sa na zvolený stav.</li> </ul>
         * Po skončení sa v <i>core</i> nastaví SimulatorCore.WorkingMode.EDITING.
         */
        public void run() {
            try {
                StateRepresentation state;
                boolean firstStep = true;
                // With no states there is nothing to play, and the finished flag and editing mode
                // stay unchanged.
                if(simulationStates.size()==0)
                    return;
                state = simulationStates.get(0);
                while(state!=null) {
                    // The pause is set at the start of the second step, so in single-step mode the
                    // first state is shown and the thread then waits before showing the next one.
                    if (onlyOneStep && !firstStep) {
                        onlyOneStep = false;
                        threadShouldWait = true;
                    }
                    firstStep = false;
                    
                    callbackHandler.fireStateChangeEvent(state);
                    // Reaching a final state ends the loop without fireSimulationFinnishedEvent; the
                    // finished flag and editing mode follow, so Run plays the run anew.
                    if (core.isFinalState(state)) {
                        callbackHandler.fireFinalStateEvent(state);
                        break;
                    }
                    // Sleeps at least once per state even when not paused, and repeats while
                    // paused; the stop flag is checked before and after every sleep, so a stop
                    // given during the delay ends the thread before anything more is shown.
                    do {
                        if (stop) {
                            return;
                        }
                        Thread.sleep(delayMS);
                    } while (threadShouldWait || stop);
                    
                    // In automatic mode the next state comes from the stored root-to-leaf path,
                    // not from the child lists, so no choice is asked for. indexOf finds the first
                    // equal element, which matters if one state object appears twice.
                    if(automatic){
                        int index = simulationStates.indexOf(state);
                        index++;
                        if(index<simulationStates.size())
                            state = simulationStates.get(index);
                        else
                            state = null;
                        continue;
                    }
                    // Without children the loop ends. With exactly one child it follows it without
                    // asking. With several it asks the handler and waits.
                    if(state.getChildStates().size()==0)
                        state = null;
                    else if (state.getChildStates().size() == 1)
                        state = state.getChildStates().get(0);
                    else {
                        // chosenState is reset before the event is sent so an answer from an
                        // earlier choice cannot be taken as the answer to this one.
                        this.chosenState = null;
                        callbackHandler.fireChoosePathEvent(state.getChildStates());
                        while(chosenState==null) {
                            if (stop) {
                                return;
                            }
                            Thread.sleep(delayMS);
                        }
                        state = this.chosenState;
                    }
                }
                // state is null unless the loop ended at a final state, so this event follows every
                // run that ends without a final state or a stop.
                if (state == null) {
                    callbackHandler.fireSimulationFinnishedEvent();
                }
            } catch (InterruptedException ex) {
            }
            // Reached after normal completion and also after an InterruptedException, which is
            // swallowed.
            this.simulationFinnished = true;
            core.setWorkingMode(SimulatorCore.WorkingMode.EDITING);
        }
}
