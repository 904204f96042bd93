package sk.eltero.automaty.core;

import java.util.EventObject;

/**
 * Udalosť posielaná z jadra (core-u) simulátora.
 *
 */
public class SimulatorEvent extends EventObject {
    /**
     * Vlákno v ktorom sa simulácia nachádza po prijatí eventu
     */
    public int ThreadID;
    /**
     * Stav v ktorom sa simulácia nachádza po prijatí eventu
     */
    public String state;

    /**
     * Stays null when the source-only constructor is used.
     */
    private Object data;
    
    /**
     * 
     * @param source - Objekt, z ktorého event pochádza
     * @param data - Dáta, ktoré event nesie
     */
    public SimulatorEvent(Object source, Object data) {
        super(source);
        this.data = data;
    }
    
    /**
     * 
     * @param source - Objekt, z ktorého event pochádza
     */
    public SimulatorEvent(Object source){
        // Events built here return null from getData.
        super(source);
    }
    
    public Object getData(){
        return data;
    }
}
