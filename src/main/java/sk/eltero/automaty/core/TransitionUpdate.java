package sk.eltero.automaty.core;

import sk.eltero.automaty.core.generated.statemachine.Read;
import sk.eltero.automaty.core.generated.statemachine.ReadStack;
import sk.eltero.automaty.core.generated.statemachine.Transition;
import sk.eltero.automaty.core.generated.statemachine.Write;
import sk.eltero.automaty.core.generated.statemachine.WriteStack;

/**
 * Popis zmeny objektu <code>Transition</code>. Používa sa pri posielaní notifikácií
 * <i>Transition</i> eventov
 *
 */
public class TransitionUpdate {

    /** Sledovaný transition v objekte */
    private Transition transition;
    /** Je objekt pridaný? */
    private boolean isAdd;
    /** Je objekt modifikovaný? */
    private boolean isModify;
    /** Je objekt vymazaný? */
    private boolean isRemove;
    /** Bol ovplyvnený inner objekt <i>read</i>? */
    private boolean affectsRead;
    /** Bol ovplyvnený inner objekt <i>write</i>? */
    private boolean affectsWrite;
    /** Bol ovplyvnený inner objekt <i>readStack</i>? */
    private boolean affectsReadStack;
    /** Bol ovplyvnený inner objekt <i>writeStack</i>? */
    private boolean affectsWriteStack;
    /**
     * Referencia na prvok <i>read</i> v objekte <i>transition</i>, ktorý bol zmenený
     */
    private Read affectedRead;
    /**
     * Referencia na prvok <i>write</i> v objekte <i>transition</i>, ktorý bol
     * zmenený
     */
    private Write affectedWrite;
    /**
     * Referencia na prvok <i>readStack</i> v objekte <i>transition</i>, ktorý bol
     * zmenený
     */
    private ReadStack affectedReadStack;
    /**
     * Referencia na prvok <i>writeStack</i> v objekte <i>transition</i>, ktorý bol
     * zmenený
     */
    private WriteStack affectedWriteStack;
    /**
     * Stará hodnota v <i>read/write</i> <i>stack/Head</i> polia.
     */
    private String oldContent;

    /**
     * Skonštruuje nový <code>TransitionUpdate</code>. Na vytvorenie treba
     * použiť statické metódy z tejto triedy.
     */
    private TransitionUpdate() {
    }

    /**
     * Vráti nový update pre pridanie čítania.
     * 
     * @param r - Žiadaný Read
     * @return Nový update pre pridanie čítania.
     */
    public static TransitionUpdate getReadAdd(Read r) {
        // Each factory sets exactly one of add, modify or remove and one of the four affects
        // flags; all other fields keep their defaults.
        TransitionUpdate toReturn = new TransitionUpdate();
        toReturn.isAdd = true;
        toReturn.affectsRead = true;
        toReturn.affectedRead = r;
        return toReturn;
    }

    /**
     * Vráti nový update pre zmenu čítania.
     * 
     * @param r - Žiadaný Read
     * @param oldChar - Stará hodnota v <i>read/write</i> <i>stack/Head</i>
     *            poli.
     * @return Nový update pre zmenu čítania.
     */
    public static TransitionUpdate getReadModify(Read r, String oldChar) {
        TransitionUpdate toReturn = new TransitionUpdate();
        toReturn.isModify = true;
        toReturn.affectsRead = true;
        // oldContent is set only by the modify factories; for add and remove it stays null.
        toReturn.oldContent = oldChar;
        toReturn.affectedRead = r;
        return toReturn;
    }

    /**
     * Vráti nový update pre zmazanie čítania.
     * 
     * @param r - Žiadaný Read
     * @return Nový update pre zmazanie čítania.
     */
    public static TransitionUpdate getReadDelete(Read r) {
        TransitionUpdate toReturn = new TransitionUpdate();
        toReturn.isRemove = true;
        toReturn.affectsRead = true;
        toReturn.affectedRead = r;
        return toReturn;
    }

    /**
     * Vráti nový update pre pridanie zapisu.
     * 
     * @param w - Žiadaný Write.
     * @return Nový update pre pridanie zapisu.
     */
    public static TransitionUpdate getWriteAdd(Write w) {
        TransitionUpdate toReturn = new TransitionUpdate();
        toReturn.isAdd = true;
        toReturn.affectsWrite = true;
        toReturn.affectedWrite = w;
        return toReturn;
    }

    /**
     * Vráti nový update pre zmenu zapisu.
     * 
     * @param w - Žiadaný Write.
     * @param oldChar - Stará hodnota v <i>read/write</i> <i>stack/Head</i>
     *            poli
     * @return Nový update pre zmenu zapisu.
     */
    public static TransitionUpdate getWriteModify(Write w, String oldChar) {
        TransitionUpdate toReturn = new TransitionUpdate();
        toReturn.isModify = true;
        toReturn.affectsWrite = true;
        toReturn.oldContent = oldChar;
        toReturn.affectedWrite = w;
        return toReturn;
    }

    /**
     * Vráti nový update pre zmazanie zapisu.
     * 
     * @param w - Žiadaný Write.
     * @return Nový update pre zmazanie zapisu.
     */
    public static TransitionUpdate getWriteDelete(Write w) {
        TransitionUpdate toReturn = new TransitionUpdate();
        toReturn.isRemove = true;
        toReturn.affectsWrite = true;
        toReturn.affectedWrite = w;
        return toReturn;
    }

    /**
     * Vráti nový update pre pridanie zapisu do zasobniku.
     * 
     * @param ws - Žiadaný WriteStack
     * @return Nový update pre pridanie zapisu do zasobniku.
     */
    public static TransitionUpdate getWriteStackAdd(WriteStack ws) {
        TransitionUpdate toReturn = new TransitionUpdate();
        toReturn.isAdd = true;
        toReturn.affectsWriteStack = true;
        toReturn.affectedWriteStack = ws;
        return toReturn;
    }

    /**
     * Vráti nový update pre zmenu zapisu do zásobníka.
     * 
     * @param ws - Žiadaný WriteStack.
     * @param oldChar - Stará hodnota v <i>read/write stack/Head</i> poli.
     * @return Nový update pre zmenu zapisu do zásobníka.
     */
    public static TransitionUpdate getWriteStackModify(WriteStack ws, String oldChar) {
        TransitionUpdate toReturn = new TransitionUpdate();
        toReturn.isModify = true;
        toReturn.affectsWriteStack = true;
        toReturn.oldContent = oldChar;
        toReturn.affectedWriteStack = ws;
        return toReturn;
    }

    /**
     * Vráti nový update pre zmazanie zapisu zo zásobníka.
     * 
     * @param ws - Žiadaný WriteStack.
     * @return Nový update pre zmazanie zapisu zo zásobníka.
     */
    public static TransitionUpdate getWriteStackDelete(WriteStack ws) {
        TransitionUpdate toReturn = new TransitionUpdate();
        toReturn.isRemove = true;
        toReturn.affectsWriteStack = true;
        toReturn.affectedWriteStack = ws;
        return toReturn;
    }

    /**
     * Vráti nový update pre pridanie čítania zo zásobníka.
     * 
     * @param rs - Žiadaný ReadStack
     * @return Nový update pre pridanie čítania zo zásobníka.
     */
    public static TransitionUpdate getReadStackAdd(ReadStack rs) {
        TransitionUpdate toReturn = new TransitionUpdate();
        toReturn.isAdd = true;
        toReturn.affectsReadStack = true;
        toReturn.affectedReadStack = rs;
        return toReturn;
    }

    /**
     * Vráti nový update pre zmenu čítania zo zásobníka.
     * 
     * @param rs - Žiadaný ReadStack
     * @param oldChar - Stará hodnota v <i>read/write stack/Head</i> poli.
     * @return Nový update pre zmenu čítania zo zásobníka.
     */
    public static TransitionUpdate getReadStackModify(ReadStack rs, String oldChar) {
        TransitionUpdate toReturn = new TransitionUpdate();
        toReturn.isModify = true;
        toReturn.affectsReadStack = true;
        toReturn.oldContent = oldChar;
        toReturn.affectedReadStack = rs;
        return toReturn;
    }

    /**
     * Vráti nový update pre zmazanie čítania zo zásobníka.
     * 
     * @param rs - Žiadaný ReadStack.
     * @return Nový update pre zmazanie čítania zo zásobníka.
     */
    public static TransitionUpdate getReadStackDelete(ReadStack rs) {
        TransitionUpdate toReturn = new TransitionUpdate();
        toReturn.isRemove = true;
        toReturn.affectsReadStack = true;
        toReturn.affectedReadStack = rs;
        return toReturn;
    }

    /**
     * @return Je zasah do <i>readStack</i>.
     */
    public boolean isAffectStackRead() {
        return affectsReadStack;
    }

    /**
     * @return Je zasah do <i>writeStack</i>.
     */
    public boolean isAffectStackWrite() {
        return affectsWriteStack;
    }

    /**
     * @return Vráti ovplyvnený Read
     */
    public Read getAffectedRead() {
        return affectedRead;
    }

    /**
     * @return Vráti ovplyvnený ReadStack
     */
    public ReadStack getAffectedStackRead() {
        return affectedReadStack;
    }

    /**
     * @return Vráti ovplyvnený WriteStack
     */
    public WriteStack getAffectedStackWrite() {
        return affectedWriteStack;
    }

    /**
     * @return Vráti ovplyvnený Write
     */
    public Write getAffectedWrite() {
        return affectedWrite;
    }

    /**
     * @return Zasahuje <i>read</i>.
     */
    public boolean isAffectsRead() {
        return affectsRead;
    }

    /**
     * @return Zasahuje <i>write</i>.
     */
    public boolean isAffectsWrite() {
        return affectsWrite;
    }

    /**
     * @return Pridáva objekt.
     */
    public boolean isIsAdd() {
        return isAdd;
    }

    /**
     * @return Modifikuje objekt.
     */
    public boolean isIsModify() {
        return isModify;
    }

    /**
     * @return Odstraňuje objekt.
     */
    public boolean isIsRemove() {
        return isRemove;
    }

    /**
     * @return Predchádzajúci obsah zmeneného poľa v <i>Transition</i> objekte
     */
    public String getOldContent() {
        return oldContent;
    }

    /**
     * @return Upravovaný prechod - Objekt <i>Transition</i>
     */
    public Transition getTransition() {
        // No factory sets this field, so it is always null for updates created by this class.
        return transition;
    }
}
