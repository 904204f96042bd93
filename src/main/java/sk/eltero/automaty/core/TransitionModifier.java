package sk.eltero.automaty.core;

import java.util.List;

import sk.eltero.automaty.core.generated.statemachine.Read;
import sk.eltero.automaty.core.generated.statemachine.ReadStack;
import sk.eltero.automaty.core.generated.statemachine.Transition;
import sk.eltero.automaty.core.generated.statemachine.Write;
import sk.eltero.automaty.core.generated.statemachine.WriteStack;

/**
 * Pomocná trieda umožňujúca zmenu obsahu objektu <code>Transition</code>
 * s notifikovaním cez callBackHandler.
 */
public class TransitionModifier {

    /**
     * Spravovaný prechod
     */
    private Transition t;
    /**
     * callBackHandler v ktorom je posielané notifikovanie UI komponent
     * o upravovaní prechodu
     */
    private CoreCallbackHandler callBack;

    /**
     * Vytvorí nový objekt
     * 
     * @param t - Spravovaný prechod
     * @param callBack - callBackHandler, ktorý sa notifikuje pri každej modifikácii
     */
    public TransitionModifier(Transition t, CoreCallbackHandler callBack) {
        this.t = t;
        this.callBack = callBack;
    }

    /**
     * 
     * @return Mnozinu všetkých read definovaných v
     *         <code>Transition</code>
     */
    public List<Read> getReads() {
        return t.getRead();
    }

    /**
     * @return Mnozinu všetkých write definovaných v <code>Transition</code>
     */
    public List<Write> getWrites() {
        return t.getWrite();
    }

    /**
     * @return čítanie zo zásobníka v <code>Transition</code>
     */
    public ReadStack getReadStack() {
        return t.getReadStack();
    }

    /**
     * @return zápis do zásobníka v <code>Transition</code>
     */
    public WriteStack getWriteStack() {
        return t.getWriteStack();
    }

    /**
     * 
     * @return Vrátí zdrojový stav prechodu
     */
    public String getFromState() {
        return t.getFromState();
    }

    /**
     * 
     * @return Vrátí cieľový stav prechodu
     */
    public String getToState() {
        return t.getToState();
    }

    /**
     * Pridá novo definované čítanie do spravovaného prechodu.
     * 
     * @param headID - ID head-u ktorého sa týka
     * @param character - Znak ktorý daný head prečíta
     * @param moveLeft - Určuje či sa pohybuje doľava
     * @param moveRight - Určuje či sa pohybuje doprava
     * @return Nový read
     */
    public Read addRead(String headID, String character, boolean moveLeft, boolean moveRight) {
        Read r = new Read();
        r.setHeadID(headID);
        r.setCharacter(character);
        r.setMoveLeft(moveLeft);
        r.setMoveRight(moveRight);
        t.getRead().add(r);
        TransitionUpdate update = TransitionUpdate.getReadAdd(r);
        this.callBack.fireTransitionChanged(update);
        return r;
    }

    /**
     * Nastaví zadanému read nový znak. Parametre <i>moveLeft</i> a <i>moveRight</i> sa nemenia.
     * 
     * @param r - Modifikovaný read
     * @param newChar - Nový znak, ktorý sa pri čítaní prečíta
     */
    public void modifiyRead(Read r, String newChar) {
        // The update is built before the change so it records the previous character as
        // oldContent.
        TransitionUpdate update = TransitionUpdate.getReadModify(r, r.getCharacter());
        r.setCharacter(newChar);
        this.callBack.fireTransitionChanged(update);
    }

    /**
     * Odstráni zadaný vnútorný objekt Read z daného objektu Transition.
     * 
     * @param r - Odstraňovaný objekt Read.
     */
    public void removeRead(Read r) {
        // The update is built before removal while r still belongs to the transition; listeners
        // are notified after it is removed.
        TransitionUpdate update =  TransitionUpdate.getReadDelete(r);
        t.getRead().remove(r);
        this.callBack.fireTransitionChanged(update);
    }

    /**
     * Pridá novy objekt write do aktualne spravovaneho objektu transition.
     * 
     * @param headID - Identifikátor hlavy.
     * @param character - Zapisovaný znak.
     * @param moveLeft - Či sa bude pohybovať doľava.
     * @param moveRight - Či sa bude pohybovať doprava.
     * 
     * @return Nový objekt write.
     */
    public Write addWrite(String headID, String character, boolean moveLeft, boolean moveRight) {
        Write w = new Write();
        w.setHeadId(headID);
        w.setMoveLeft(moveLeft);
        w.setMoveRight(moveRight);
        w.setCharacter(character);
        t.getWrite().add(w);
        TransitionUpdate update = TransitionUpdate.getWriteAdd(w);
        this.callBack.fireTransitionChanged(update);
        return w;
    }

    /**
     * Slúži na zmenu Write znaku v objektu Write.
     * 
     * @param w - Modifikovaný objekt Write.
     * @param newChar - Nový write character.
     */
    public void modifiyWrite(Write w, String newChar) {
        // The old character is taken before setCharacter so listeners receive both old and new
        // values.
        TransitionUpdate update = TransitionUpdate.getWriteModify(w, w.getCharacter());
        w.setCharacter(newChar);
        this.callBack.fireTransitionChanged(update);
    }

    /**
     * Ostráni zadaný vnútorný objekt Write z daného objektu Transition.
     * 
     * @param w Odstraňovaný objekt Write
     */
    public void removeWrite(Write w) {
        TransitionUpdate update = TransitionUpdate.getWriteDelete(w);
        t.getWrite().remove(w);
        this.callBack.fireTransitionChanged(update);
    }

    /**
     * Pridá čítanie zo zásobníka do daného objektu Transition. Ak <i>ReadStack</i> v objekte <i>Transition</i> existoval pôvodné definované čítanie sa prepíše.
     * 
     * @param character - Čítaný znak zo zásobníka.
     */
    public void modifyReadStack(String character) {
        String oldChar;
        // Without an existing ReadStack the old value is reported as an empty string, and this
        // still counts as a modify update rather than an add.
        if (t.getReadStack() != null) {
            oldChar = t.getReadStack().getCharacter();
        } else {
            oldChar = "";
        }
        ReadStack rs = new ReadStack();
        rs.setCharacter(character);
        TransitionUpdate update = TransitionUpdate.getReadStackModify(rs, oldChar);
        // A new ReadStack object replaces the old one, so references held to the old object no
        // longer belong to the transition.
        t.setReadStack(rs);
        this.callBack.fireTransitionChanged(update);
    }

    /**
     * Odstráni objekt ReadStack z objektu Transition.
     */
    public void removeReadStack() {
        // If no ReadStack is set, the update carries null as the affected object.
        TransitionUpdate update = TransitionUpdate.getReadStackDelete(t.getReadStack());
        t.setReadStack(null);
        this.callBack.fireTransitionChanged(update);
    }

    /**
     * Pridá zapisovanie do zásobníka do daného objektu Transition. Ak <i>WriteStack</i> v
     * objekte <i>Transition</i> existoval pôvodné definované zapisovanie sa prepíše.
     * 
     * @param character - Zapisovaný znak.
     */
    public void modifyWriteStack(String character) {
        String oldChar;
        // As with the read stack, a missing WriteStack is reported as an empty old value within a
        // modify update.
        if (t.getWriteStack() != null) {
            oldChar = t.getWriteStack().getCharacter();
        } else {
            oldChar = "";
        }
        WriteStack ws = new WriteStack();
        ws.setCharacter(character);
        TransitionUpdate update = TransitionUpdate.getWriteStackModify(ws, oldChar);
        t.setWriteStack(ws);
        this.callBack.fireTransitionChanged(update);
    }

    /**
     * Odstráni objekt WriteStack z objektu Transition.
     *
     */
    public void removeWriteStack() {
        // If no WriteStack is set, the update carries null as the affected object.
        TransitionUpdate update = TransitionUpdate.getWriteStackDelete(t.getWriteStack());
        t.setWriteStack(null);
        this.callBack.fireTransitionChanged(update);
    }

}
