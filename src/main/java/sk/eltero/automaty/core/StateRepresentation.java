package sk.eltero.automaty.core;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Stack;

import sk.eltero.automaty.core.generated.statemachine.Head;
import sk.eltero.automaty.core.generated.statemachine.Tape;
import sk.eltero.automaty.core.generated.statemachine.Transition;

/**
 * Vrchol v strome kde sú postupne generované vnorené stavy.
 *
 */
public class StateRepresentation {

    /**
     * Zoznam head-ov v danom stave.
     */
    public List<Head> heads;
    /**
     * Definované pásky podľa indexu.
     */
    public Hashtable<Integer, Tape> tapes;
    /**
     * Názov aktuálneho stavu v konkrétnom vrchole.
     */
    public String stateName;
    /**
     * Rodičovský stav z ktorého bol stav vytvorený.
     */
    private StateRepresentation parrentState;
    /**
     * Vnorené (nasledujúce) stavy.
     */
    private List<StateRepresentation> childStates;
    /**
     * Identifikácia vlákna.
     */
    private int threadID = -1;
    /**
     * Prechod, ktorého výsledkom je tento vrchol.
     */
    private Transition transition;
    /**
     * Hĺbka stromu.
     */
    private int treeDepth = 0;
    /**
     * Zásobník (LIFO)
     */
    private Stack<Character> stack;

    /**
     * Get the value of stack
     *
     * @return the value of stack
     */
    public Stack<Character> getStack() {
        return stack;
    }

    /**
     * Set the value of stack
     *
     * @param stack new value of stack
     */
    public void setStack(Stack<Character> stack) {
        this.stack = stack;
    }

    /**
     * Get the value of treeDepth
     *
     * @return the value of treeDepth
     */
    public int getTreeDepth() {
        return treeDepth;
    }

    /**
     * Get the value of transition
     *
     * @return the value of transition
     */
    public Transition getTransition() {
        return transition;
    }

    /**
     * Vytvori novy vrchol (novy stav) nemeniaci hodnotu threadID.
     *
     * @param tapes - Definované pásky.
     * @param heads - Head-y v stave.
     * @param stateName - Názov aktuálneho stavu
     * @param transition - Prechod, výsledkom ktorého je tento vrchol.
     */
    public StateRepresentation(Hashtable<Integer, Tape> tapes, List<Head> heads,
            String stateName,
            Transition transition) {
        this.childStates = new ArrayList<StateRepresentation>();
        this.tapes = tapes;
        this.heads = heads;
        this.stateName = stateName;
        this.transition = transition;
        this.stack = new Stack<Character>();
    }

    /**
     * Vytvori novy vrchol (novy stav) nastaviac hodnotu threadID.
     *
     * @param tapes - Definované pásky.
     * @param heads - Head-y v stave.
     * @param stateName - Názov aktuálneho stavu
     * @param transition - Prechod, výsledkom ktorého je tento vrchol
     * @param threadID - ThreadID (id vlakna) v ktorom bol vrchol vygenerovany
     */
    public StateRepresentation(Hashtable<Integer, Tape> tapes, List<Head> heads, String stateName, Transition transition, int threadID) {
        // Delegates to the base constructor so the fresh child list and empty stack are created
        // here as well.
        this(tapes, heads, stateName,transition);
        this.threadID = threadID;
    }

    /**
     * Get the value of parrentState
     *
     * @return the value of parrentState
     */
    public StateRepresentation getParrentState() {
        return parrentState;
    }

    /**
     * Set the value of parrentState
     *
     * @param parrentState new value of parrentState
     */
    public void setParrentState(StateRepresentation parrentState) {
        // Depth is derived once from the parent's current depth, so a root at depth 0 gives its
        // child depth 1. A null argument throws NullPointerException after the field has already
        // been assigned.
        this.parrentState = parrentState;
        treeDepth = parrentState.getTreeDepth() + 1;
    }

    /**
     * Prida normalny child stav
     *
     * @param state - pridavani normalny child stav
     */
    public void addChildState(StateRepresentation state) {
        childStates.add(state);
    }

    /**
     * Vrati vsetky childs stavy
     * 
     * @return List vsetkych childs stavov
     */
    public List<StateRepresentation> getChildStates() {
        // Returns the live list, so callers that change it change this node's children.
        return childStates;
    }

    /**
     * Get the value of threadID
     *
     * @return the value of threadID
     */
    public int getThreadID() {
        return threadID;
    }

    /**
     * Set the value of threadID
     *
     * @param threadID new value of threadID
     */
    public void setThreadID(int threadID) {
        this.threadID = threadID;
    }

    @Override
    public String toString() {
        // Only the state name is returned, so two nodes with the same name look identical when
        // shown as text.
        return stateName;
    }

    /**
     * Nastavi obsah stacku podla pola znakov
     *
     * @param content - Novy obsah stacku
     */
    public void setStack(char[] content) {
        // Characters are pushed in array order, so the last element ends up on top. Example:
        // {'a','b'} leaves 'b' on top.
        this.stack = new Stack<Character>();
        for (int i = 0; i < content.length; i++) {
            this.stack.push(content[i]);
        }
    }
}
