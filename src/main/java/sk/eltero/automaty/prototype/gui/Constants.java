/*
 * Holds classpath paths for the state and arrow icons, each built from one folder prefix, plus two
 * static fields that any GUI class can read and change.
 */
package sk.eltero.automaty.prototype.gui;

import java.util.HashMap;

import sk.eltero.automaty.core.generated.statemachine.Transition;

/**
 * Constant types and values
 */
public class Constants {

    /**
     * Every icon path below is this prefix plus a file name, so moving the icon folder needs only
     * this line changed.
     */
    public static final String ICON_PATH = "/sk/eltero/automaty/prototype/icon/";
    public static final String ICON_START = ICON_PATH + "startState70t.png";
    /**
     * Each constant ending in _S names the selected form of the icon above it.
     */
    public static final String ICON_START_S = ICON_PATH + "startStateSelected70t.png";
    public static final String ICON_NORMAL = ICON_PATH + "normalState70t.png";
    public static final String ICON_NORMAL_S = ICON_PATH + "normalStateSelected70t.png";
    public static final String ICON_END = ICON_PATH + "endState70t.png";
    public static final String ICON_END_S = ICON_PATH + "endStateSelected70t.png";
    public static final String ARROW = ICON_PATH + "arrow1.png";
    public static final String ICON_NORMAL_ACCEPT = ICON_PATH + "AcceptedNormalState70t.png";
    public static final String ICON_NORMAL_REJECT = ICON_PATH + "RejectedNormalState70t.png";
    public static final String ICON_START_END = ICON_PATH+"StartEndState70.png";
    public static final String ICON_START_END_S = ICON_PATH+"StartEndStateSelected70.png";
    /**
     * Not final and null until some code assigns it.
     */
    public static HashMap<String, Transition> transitions;
    /**
     * Starts at 0 until assigned.
     */
    public static int automatonType;


}
