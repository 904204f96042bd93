package sk.eltero.automaty.prototype.gui;

import edu.uci.ics.jung.algorithms.layout.Layout;
import edu.uci.ics.jung.visualization.control.ModalGraphMouse;
import edu.uci.ics.jung.visualization.decorators.PickableEdgePaintTransformer;
import edu.uci.ics.jung.visualization.picking.PickedState;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import sk.eltero.automaty.core.ISimulatorCore;
import sk.eltero.automaty.core.ISimulatorListener;
import sk.eltero.automaty.core.Loader;
import sk.eltero.automaty.core.SimulatorCoreException;
import sk.eltero.automaty.core.SimulatorEvent;
import sk.eltero.automaty.core.StateRepresentation;
import sk.eltero.automaty.core.generated.statemachine.Head;
import sk.eltero.automaty.core.generated.statemachine.MachineState;
import sk.eltero.automaty.core.generated.statemachine.Read;
import sk.eltero.automaty.core.generated.statemachine.Tape;
import sk.eltero.automaty.core.generated.statemachine.Transition;
import sk.eltero.automaty.core.generated.statemachine.TransitionTable;
import sk.eltero.automaty.core.generated.template.HeadConfiguration;
import sk.eltero.automaty.gui.grouptest.GroupTestFrame;
import sk.eltero.automaty.gui.paska.TapeContainer;
import sk.eltero.automaty.gui.stack.StackPanel;
import sk.eltero.automaty.gui.test.QuestionDialog;
import sk.eltero.automaty.gui.test.TestMainDialog;
import sk.eltero.automaty.jung.EditingModalGraphMouseTP;

/**
 * Serves both as the window and as the core's event listener. The callbacks at the end either
 * refresh the specification panel, redraw the diagram, drive the simulation dialogs, or accept the
 * event and do nothing for events this window does not display.
 */
public class GUI extends javax.swing.JFrame implements ISimulatorListener {

	/**
	 * Last file picked in open(). It is assigned before loadFile runs, so it keeps the user's
	 * choice even when loading then fails.
	 */
	File file;
	/**
	 * Simulation thread that the step actions and choosePathEvent advance. It starts at 0, the
	 * stop actions reset it to 0, and finalStateFound sets it to the thread of the accepting
	 * state, so later steps follow that thread.
	 */
	private int simThreadId = 0;
	/**
	 * Null until setSimulatorCore is called; the constructor and main never set it.
	 */
	ISimulatorCore simCore;
	/**
	 * Tape content copied from the first tape of the latest state event. While it is empty,
	 * zobrazPaska's bound check fails for every index.
	 */
	String paska = "";
	/**
	 * Index of the head within paska. The step actions add 1 before asking the core to move, the
	 * stop actions reset it to 0, and stateChanged and finalStateFound overwrite it with the first
	 * head's first tape position.
	 */
	int hlavaNaZnaku = 0;
	/**
	 * Tape view placed inside paskaPanel by the constructor; it receives the core only through
	 * setSimulatorCore.
	 */
	TapeContainer tapeContainer;
	/**
	 * Null until nakresli's deferred task or resetWhenNew builds it. The graph-mode handlers catch
	 * the resulting NullPointerException and report that no graph exists, but the stop,
	 * save-picture, list-click and getImage paths assume it is already set.
	 */
	GraphPanel graphPanel;
	/**
	 * btnChooseAutomatonActionPerformed returns at once while this is null.
	 */
	TestMainDialog tstDialog;
	/**
	 * Created on the first use of the group-test menu item and reused on every later use.
	 */
	GroupTestFrame groupTestFrame;
	/**
	 * Bundled TrueType font at 12 points. It stays null when the resource cannot be read, because
	 * the constructor only logs those failures.
	 */
	Font font;
	/**
	 * Latest state reported by stateChanged; choosePathEvent passes it to the next-state dialog as
	 * the state the choice starts from.
	 */
	public StateRepresentation actualState;

	/**
	 * Builds the widgets, then swaps the tape area's generated layout for a BorderLayout holding a
	 * fresh TapeContainer. It hides the choose-automaton button, shows the finite-automaton
	 * labels, hides the stack widgets, and finally loads the font.
	 */
	public GUI() {

		initComponents();//inicializuje GUI
		btnChooseAutomaton.setVisible(false);
		// The generated GroupLayout on paskaPanel is discarded so the TapeContainer can fill the
		// whole tape area through BorderLayout.CENTER.
		paskaPanel.removeAll();
		paskaPanel.setLayout(new BorderLayout());
		tapeContainer = new TapeContainer();
		paskaPanel.add(tapeContainer, BorderLayout.CENTER);
		// simCore is always null while the constructor runs, so in practice the tape container
		// gets its core later, in setSimulatorCore.
		if (simCore != null) {
			tapeContainer.setCore(simCore);
		}
		// All nulls with typ 0 select every default symbol and the five-part finite-automaton
		// tuple, giving "A = (K,Σ,δ,q0,F)".
		this.setMyLabel(null, null, null, null, null, null, null, null, 0);//defautlne nastavy upozornena kona -- automat
		// The window therefore opens in the finite-automaton layout: no stack-alphabet row and no
		// stack panel.
		this.setVisibleFiniteA();

		// try-with-resources closes the stream whether or not createFont succeeds. Both failure
		// kinds are logged at SEVERE level and construction continues with font left null.
		try (InputStream fontStream = GUI.class.getResourceAsStream("/sk/eltero/automaty/font/TuringFont.ttf")) {
			font = Font.createFont(Font.TRUETYPE_FONT, fontStream).deriveFont(12f);
		} catch (FontFormatException ex) {
			Logger.getLogger(GUI.class.getName()).log(Level.SEVERE, null, ex);
		} catch (IOException ex) {
			Logger.getLogger(GUI.class.getName()).log(Level.SEVERE, null, ex);
		}

	}

	/**
	 * Attaches a core. The tape container is updated only if it already exists, which it does
	 * after construction. The cast works because initComponents creates stackMainPanel as a
	 * StackPanel. Registering this frame as listener is what makes the callbacks below fire.
	 */
	public void setSimulatorCore(ISimulatorCore core) {
		this.simCore = core;
		if (tapeContainer != null) {
			tapeContainer.setCore(core);
		}
		((StackPanel) stackMainPanel).setCore(core);
		core.addSimulatorEventsListener(this);
	}

	public ISimulatorCore getSimCore() {
		return simCore;
	}

	/**
	 * Generated builder for every widget. It wires each listener to its handler method and
	 * arranges five bordered panels: specification, diagram editor and stack along the top; tape
	 * editor and simulation controls along the bottom. It ends with pack().
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">                          
	private void initComponents() {

		jFileChooser1 = new javax.swing.JFileChooser();
		buttonGroup1 = new javax.swing.ButtonGroup();
		buttonGroup2 = new javax.swing.ButtonGroup();
		buttonGroup3 = new javax.swing.ButtonGroup();
		buttonGroup4 = new javax.swing.ButtonGroup();
		jPanel1 = new javax.swing.JPanel();
		mainLabel = new javax.swing.JLabel();
		stavyLabel = new javax.swing.JLabel();
		stavyTextField = new javax.swing.JTextField();
		jLabel3 = new javax.swing.JLabel();
		abecedaLabel = new javax.swing.JLabel();
		abecedaTextField = new javax.swing.JTextField();
		jLabel5 = new javax.swing.JLabel();
		koncoveLabel = new javax.swing.JLabel();
		koncoveStavyTextField = new javax.swing.JTextField();
		jLabel7 = new javax.swing.JLabel();
		jScrollPane1 = new javax.swing.JScrollPane();
		jList1 = new javax.swing.JList<>();
		newFunctionButton = new javax.swing.JButton();
		addNewStateButton = new javax.swing.JButton();
		zasobnikovaAbecedaLabel = new javax.swing.JLabel();
		zasobnikAbecedaTextField = new javax.swing.JTextField();
		zasobnikovaAbecedaLabelEnd = new javax.swing.JLabel();
		jPanel2 = new javax.swing.JPanel();
		innerPanel = new javax.swing.JPanel();
		menuPanel = new javax.swing.JPanel();
		transformingToggleButton = new javax.swing.JToggleButton();
		pickingToggleButton = new javax.swing.JToggleButton();
		editingToggleButton = new javax.swing.JToggleButton();
		btnChooseAutomaton = new javax.swing.JButton();
		jPanel3 = new javax.swing.JPanel();
		// Created as a TapeContainer, but the constructor empties it and places a separate
		// TapeContainer inside it; only that inner one is given the core.
		paskaPanel = new TapeContainer();
		jPanel4 = new javax.swing.JPanel();
		runButton = new javax.swing.JButton();
		stepButton = new javax.swing.JButton();
		pauseButton = new javax.swing.JButton();
		stopButton = new javax.swing.JButton();
		jPanel5 = new javax.swing.JPanel();
		speedSlider = new javax.swing.JSlider();
		automaticRadioButton = new javax.swing.JRadioButton();
		interactiveRadioButton = new javax.swing.JRadioButton();
		// setSimulatorCore casts this field to StackPanel, so it has to stay a StackPanel even
		// though the field is declared as JPanel.
		stackMainPanel = new StackPanel();
		jMenuBar1 = new javax.swing.JMenuBar();
		fileMenu = new javax.swing.JMenu();
		newMenu = new javax.swing.JMenu();
		kAMenuItem = new javax.swing.JMenuItem();
		zAMenuItem = new javax.swing.JMenuItem();
		tMMenuItem = new javax.swing.JMenuItem();
		openMenuItem = new javax.swing.JMenuItem();
		savePictureMenuItem = new javax.swing.JMenuItem();
		saveMenuItem = new javax.swing.JMenuItem();
		jSeparator1 = new javax.swing.JSeparator();
		exitMenuItem = new javax.swing.JMenuItem();
		editMenu = new javax.swing.JMenu();
		graphMenu = new javax.swing.JMenu();
		transformingRadioButtonMenuItem = new javax.swing.JRadioButtonMenuItem();
		pickingRadioButtonMenuItem = new javax.swing.JRadioButtonMenuItem();
		editingRadioButtonMenuItem = new javax.swing.JRadioButtonMenuItem();
		newStateMenuItem = new javax.swing.JMenuItem();
		jSeparator2 = new javax.swing.JSeparator();
		preferencesMenuItem = new javax.swing.JMenuItem();
		viewMenu = new javax.swing.JMenu();
		simTreeMenuItem = new javax.swing.JMenuItem();
		simulationMenu = new javax.swing.JMenu();
		runMenuItem = new javax.swing.JMenuItem();
		stepMenuItem = new javax.swing.JMenuItem();
		pauseMenuItem = new javax.swing.JMenuItem();
		stopMenuItem = new javax.swing.JMenuItem();
		simSettingsMenu = new javax.swing.JMenu();
		speedMenuItem = new javax.swing.JMenuItem();
		nedeterminismMenu = new javax.swing.JMenu();
		automaticRadioButtonMenuItem = new javax.swing.JRadioButtonMenuItem();
		interactiveRadioButtonMenuItem = new javax.swing.JRadioButtonMenuItem();
		testMenu = new javax.swing.JMenu();
		groupTestMenuItem = new javax.swing.JMenuItem();
		helpMenu = new javax.swing.JMenu();
		aboutMenuItem = new javax.swing.JMenuItem();

		// Closing the window ends the whole JVM, the same way the Exit menu item does.
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setTitle("K-I-K Simulator");

		jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Formal Specification"));

		mainLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 16)); // NOI18N
		// Placeholder text only; the constructor's setMyLabel call replaces it before the window
		// is shown.
		mainLabel.setText("A = (K, Σ, δ, q0, F)");

		stavyLabel.setText("K = {");

		// The K, Σ, Γ and F fields are read-only. They are written by updateFormalSpecification,
		// and by fileLoaded for K, Σ and F.
		stavyTextField.setEditable(false);

		jLabel3.setText("}");

		abecedaLabel.setText("Σ = {");

		abecedaTextField.setEditable(false);

		jLabel5.setText("}");

		koncoveLabel.setText("F = {");

		koncoveStavyTextField.setEditable(false);

		jLabel7.setText("}");

		// A single click highlights the clicked transition's edges in the diagram; a double click
		// also opens the transition editor. Both are handled in jList1MouseClicked.
		jList1.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				jList1MouseClicked(evt);
			}
		});
		jScrollPane1.setViewportView(jList1);

		// Button that opens the transition editor for a new transition;
		// newFunctionButtonActionPerformed ignores it until a core and a diagram exist.
		newFunctionButton
				.setIcon(new javax.swing.ImageIcon(getClass().getResource("/sk/eltero/automaty/prototype/icon/AddEdge.png"))); // NOI18N
		newFunctionButton.setMaximumSize(new java.awt.Dimension(91, 28));
		newFunctionButton.setPreferredSize(new java.awt.Dimension(91, 28));
		newFunctionButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				newFunctionButtonActionPerformed(evt);
			}
		});

		// Button that adds a state at a random visible spot in the diagram and registers it with
		// the core.
		addNewStateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/sk/eltero/automaty/prototype/icon/addNewState.png"))); // NOI18N
		addNewStateButton.setToolTipText("Add State");
		addNewStateButton.setFocusable(false);
		addNewStateButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		addNewStateButton.setMinimumSize(new java.awt.Dimension(33, 28));
		addNewStateButton.setPreferredSize(new java.awt.Dimension(33, 28));
		addNewStateButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				addNewStateButtonActionPerformed(evt);
			}
		});

		zasobnikovaAbecedaLabel.setText("Γ = {");

		zasobnikAbecedaTextField.setEditable(false);

		zasobnikovaAbecedaLabelEnd.setText("}");

		// Rows from top to bottom: tuple label, K row, Σ row, Γ row, transition list, the two add
		// buttons, then the F row. The Γ row shares its columns with the Σ row, so hiding it
		// leaves the others aligned.
		javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout
				.setHorizontalGroup(jPanel1Layout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								jPanel1Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanel1Layout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.LEADING,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																149,
																Short.MAX_VALUE)
														.addComponent(mainLabel, javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addGroup(javax.swing.GroupLayout.Alignment.LEADING,
																jPanel1Layout.createSequentialGroup()
																		.addComponent(stavyLabel)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(stavyTextField,
																				javax.swing.GroupLayout.PREFERRED_SIZE, 111,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(jLabel3,
																				javax.swing.GroupLayout.DEFAULT_SIZE, 5,
																				Short.MAX_VALUE))
														.addGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																jPanel1Layout
																		.createSequentialGroup()
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.TRAILING,
																								false)
																						.addGroup(
																								javax.swing.GroupLayout.Alignment.LEADING,
																								jPanel1Layout
																										.createSequentialGroup()
																										.addComponent(zasobnikovaAbecedaLabel)
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(zasobnikAbecedaTextField))
																						.addGroup(
																								javax.swing.GroupLayout.Alignment.LEADING,
																								jPanel1Layout
																										.createSequentialGroup()
																										.addComponent(abecedaLabel)
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(abecedaTextField,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												111,
																												javax.swing.GroupLayout.PREFERRED_SIZE)))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(zasobnikovaAbecedaLabelEnd,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								5, Short.MAX_VALUE)
																						.addComponent(jLabel5,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								5, Short.MAX_VALUE)))
														.addGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																jPanel1Layout
																		.createSequentialGroup()
																		.addComponent(koncoveLabel)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(koncoveStavyTextField,
																				javax.swing.GroupLayout.PREFERRED_SIZE, 111,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(jLabel7,
																				javax.swing.GroupLayout.DEFAULT_SIZE, 5,
																				Short.MAX_VALUE))
														.addGroup(
																jPanel1Layout
																		.createSequentialGroup()
																		.addComponent(addNewStateButton,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(newFunctionButton,
																				javax.swing.GroupLayout.PREFERRED_SIZE, 63,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap()));
		jPanel1Layout
				.setVerticalGroup(jPanel1Layout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel1Layout
										.createSequentialGroup()
										.addComponent(mainLabel,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												29,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanel1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																stavyLabel)
														.addComponent(
																stavyTextField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jLabel3))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanel1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																abecedaLabel)
														.addComponent(
																abecedaTextField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jLabel5))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanel1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																zasobnikovaAbecedaLabel)
														.addComponent(
																zasobnikAbecedaTextField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																zasobnikovaAbecedaLabelEnd))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jScrollPane1,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												174,
												Short.MAX_VALUE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanel1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																newFunctionButton,
																0,
																0,
																Short.MAX_VALUE)
														.addComponent(
																addNewStateButton,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																28,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanel1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																koncoveLabel)
														.addComponent(
																koncoveStavyTextField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jLabel7))
										.addContainerGap()));

		// Forces the two add buttons to the same height even though only one has an explicit
		// 28-pixel size.
		jPanel1Layout
				.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] { addNewStateButton,
						newFunctionButton });

		jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder("State Diagram Editor"));

		// Empty placeholder with a 405 by 311 gap. nakresli and setGraphPanelLayout later give
		// innerPanel a new GroupLayout holding graphPanel.
		javax.swing.GroupLayout innerPanelLayout = new javax.swing.GroupLayout(innerPanel);
		innerPanel.setLayout(innerPanelLayout);
		innerPanelLayout.setHorizontalGroup(innerPanelLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 405, Short.MAX_VALUE));
		innerPanelLayout.setVerticalGroup(innerPanelLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 311, Short.MAX_VALUE));

		// buttonGroup2 keeps the three mode toggles mutually exclusive. Transforming starts
		// selected, matching the preselected Transforming menu item in buttonGroup3.
		buttonGroup2.add(transformingToggleButton);
		transformingToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/sk/eltero/automaty/prototype/icon/arrow.png"))); // NOI18N
		transformingToggleButton.setSelected(true);
		transformingToggleButton.setToolTipText("Transforming Graph Mode");
		transformingToggleButton.setPreferredSize(new java.awt.Dimension(35, 35));
		transformingToggleButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				transformingToggleButtonActionPerformed(evt);
			}
		});

		buttonGroup2.add(pickingToggleButton);
		pickingToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/sk/eltero/automaty/prototype/icon/link.png"))); // NOI18N
		pickingToggleButton.setToolTipText("Picking Graph Mode");
		pickingToggleButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				pickingToggleButtonActionPerformed(evt);
			}
		});

		buttonGroup2.add(editingToggleButton);
		editingToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/sk/eltero/automaty/prototype/icon/cross.png"))); // NOI18N
		editingToggleButton.setToolTipText("Editing Graph Mode");
		editingToggleButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				editingToggleButtonActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout menuPanelLayout = new javax.swing.GroupLayout(menuPanel);
		menuPanel.setLayout(menuPanelLayout);
		menuPanelLayout
				.setHorizontalGroup(menuPanelLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								menuPanelLayout
										.createSequentialGroup()
										.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(transformingToggleButton,
												javax.swing.GroupLayout.PREFERRED_SIZE, 49,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(pickingToggleButton,
												javax.swing.GroupLayout.PREFERRED_SIZE, 39,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(editingToggleButton,
												javax.swing.GroupLayout.PREFERRED_SIZE, 31,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(94, 94, 94)));

		// Equal widths for the three mode toggles, whatever the individual sizes given above.
		menuPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] { editingToggleButton,
				pickingToggleButton, transformingToggleButton });

		menuPanelLayout.setVerticalGroup(menuPanelLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(transformingToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addComponent(pickingToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30,
						javax.swing.GroupLayout.PREFERRED_SIZE)
				.addComponent(editingToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30,
						javax.swing.GroupLayout.PREFERRED_SIZE));

		// Equal heights for the same three toggles.
		menuPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] { editingToggleButton,
				pickingToggleButton, transformingToggleButton });

		// Hidden by the constructor; it becomes visible only through its own handler's result
		// check.
		btnChooseAutomaton.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/sk/eltero/automaty/prototype/icon/EjectPressed.png"))); // NOI18N
		btnChooseAutomaton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnChooseAutomatonActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout
				.setHorizontalGroup(jPanel2Layout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel2Layout
										.createSequentialGroup()
										.addComponent(menuPanel,
												javax.swing.GroupLayout.PREFERRED_SIZE, 203,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED,
												127, Short.MAX_VALUE)
										.addComponent(btnChooseAutomaton).addContainerGap())
						.addComponent(innerPanel,
								javax.swing.GroupLayout.Alignment.TRAILING,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE));
		jPanel2Layout
				.setVerticalGroup(jPanel2Layout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel2Layout
										.createSequentialGroup()
										.addGroup(
												jPanel2Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																menuPanel,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																btnChooseAutomaton))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(innerPanel,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder("Tape Editor"));

		// Generated layout that the constructor immediately replaces with a BorderLayout.
		javax.swing.GroupLayout paskaPanelLayout = new javax.swing.GroupLayout(paskaPanel);
		paskaPanel.setLayout(paskaPanelLayout);
		paskaPanelLayout.setHorizontalGroup(paskaPanelLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 480, Short.MAX_VALUE));
		paskaPanelLayout.setVerticalGroup(paskaPanelLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 117, Short.MAX_VALUE));

		javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
		jPanel3.setLayout(jPanel3Layout);
		jPanel3Layout.setHorizontalGroup(jPanel3Layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(paskaPanel, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		jPanel3Layout.setVerticalGroup(jPanel3Layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(paskaPanel, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder("Simulation"));

		runButton.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/sk/eltero/automaty/prototype/icon/Play1Normal.png"))); // NOI18N
		runButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				runButtonActionPerformed(evt);
			}
		});

		stepButton.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/sk/eltero/automaty/prototype/icon/StepForwardNormalBlue.png"))); // NOI18N
		stepButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				stepButtonActionPerformed(evt);
			}
		});

		pauseButton.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/sk/eltero/automaty/prototype/icon/PauseNormal.png"))); // NOI18N
		pauseButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				pauseButtonActionPerformed(evt);
			}
		});

		stopButton.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/sk/eltero/automaty/prototype/icon/Stop1NormalRed.png"))); // NOI18N
		stopButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				stopButtonActionPerformed(evt);
			}
		});

		// Holds only the speed slider.
		jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder("Speed"));

		// The slider keeps JSlider's default 0 to 100 range, which both speedSliderStateChanged
		// and speedMenuItemActionPerformed assume. No speed is sent to the core until the slider
		// first changes.
		speedSlider.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				speedSliderStateChanged(evt);
			}
		});

		javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(jPanel5);
		jPanel5.setLayout(jPanel5Layout);
		jPanel5Layout.setHorizontalGroup(jPanel5Layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(speedSlider, javax.swing.GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE));
		jPanel5Layout
				.setVerticalGroup(jPanel5Layout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel5Layout.createSequentialGroup()
										.addComponent(speedSlider, javax.swing.GroupLayout.PREFERRED_SIZE,
												13,
												Short.MAX_VALUE)
										.addContainerGap()));

		// buttonGroup1 pairs the automatic and interactive radio buttons; the menu pair lives in
		// buttonGroup4. These preselections change only the widgets, and the core hears of the
		// mode only when one of the handlers calls setAutomaticMode.
		buttonGroup1.add(automaticRadioButton);
		automaticRadioButton.setSelected(true);
		automaticRadioButton.setText("Automatic");
		automaticRadioButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				automaticRadioButtonActionPerformed(evt);
			}
		});

		buttonGroup1.add(interactiveRadioButton);
		interactiveRadioButton.setText("Interactive");
		interactiveRadioButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				interactiveRadioButtonActionPerformed(evt);
			}
		});

		// Rows from top to bottom: mode radio buttons; run, pause and step; then the speed panel
		// beside stop.
		javax.swing.GroupLayout jPanel4Layout = new javax.swing.GroupLayout(jPanel4);
		jPanel4.setLayout(jPanel4Layout);
		jPanel4Layout
				.setHorizontalGroup(jPanel4Layout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel4Layout
										.createSequentialGroup()
										.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addGroup(
												jPanel4Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanel4Layout
																		.createSequentialGroup()
																		.addComponent(
																				automaticRadioButton)
																		.addGap(28, 28, 28)
																		.addComponent(
																				interactiveRadioButton))
														.addGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																jPanel4Layout
																		.createSequentialGroup()
																		.addGroup(
																				jPanel4Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addGroup(
																								jPanel4Layout
																										.createSequentialGroup()
																										.addComponent(runButton,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												54,
																												javax.swing.GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(pauseButton))
																						.addComponent(jPanel5,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				jPanel4Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(stepButton,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								48,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(stopButton)))).addContainerGap()));

		// Equal widths for run, pause and step.
		jPanel4Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] { pauseButton,
				runButton, stepButton });

		jPanel4Layout
				.setVerticalGroup(jPanel4Layout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel4Layout.createSequentialGroup()
										.addGroup(
												jPanel4Layout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(automaticRadioButton)
														.addComponent(interactiveRadioButton))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED,
												6,
												Short.MAX_VALUE)
										.addGroup(
												jPanel4Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(pauseButton).addComponent(stepButton)
														.addComponent(runButton))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanel4Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING, false)
														.addComponent(jPanel5,
																0, 41,
																Short.MAX_VALUE)
														.addComponent(
																stopButton))));

		// Shown only in the pushdown layout; setVisibleFiniteA and setVisibleTuringM hide it.
		stackMainPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Stack"));
		javax.swing.GroupLayout stackMainPanelLayout = new javax.swing.GroupLayout(stackMainPanel);
		stackMainPanel.setLayout(stackMainPanelLayout);
		stackMainPanelLayout.setHorizontalGroup(stackMainPanelLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 111, Short.MAX_VALUE));
		stackMainPanelLayout.setVerticalGroup(stackMainPanelLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 358, Short.MAX_VALUE));

		fileMenu.setText("File");

		newMenu.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/sk/eltero/automaty/prototype/icon/new.png"))); // NOI18N
		newMenu.setText("New");

		// Only the finite-automaton item creates the machine itself. The pushdown and Turing items
		// open dialogs instead.
		kAMenuItem.setText("Konecny automat");
		kAMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				kAMenuItemActionPerformed(evt);
			}
		});
		newMenu.add(kAMenuItem);

		zAMenuItem.setText("Zasobnikovy automat");
		zAMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				zAMenuItemActionPerformed(evt);
			}
		});
		newMenu.add(zAMenuItem);

		tMMenuItem.setText("Turingov stroj");
		tMMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				tMMenuItemActionPerformed(evt);
			}
		});
		newMenu.add(tMMenuItem);

		fileMenu.add(newMenu);

		openMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/sk/eltero/automaty/prototype/icon/open.png"))); // NOI18N
		openMenuItem.setText("Open");
		openMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				openMenuItemActionPerformed(evt);
			}
		});
		fileMenu.add(openMenuItem);

		savePictureMenuItem.setText("Save As Picture");
		savePictureMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				savePictureMenuItemActionPerformed(evt);
			}
		});
		fileMenu.add(savePictureMenuItem);

		saveMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/sk/eltero/automaty/prototype/icon/save.png"))); // NOI18N
		saveMenuItem.setText("Save");
		saveMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				saveMenuItemActionPerformed(evt);
			}
		});
		fileMenu.add(saveMenuItem);
		fileMenu.add(jSeparator1);

		exitMenuItem.setText("Exit");
		exitMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				exitMenuItemActionPerformed(evt);
			}
		});
		fileMenu.add(exitMenuItem);

		jMenuBar1.add(fileMenu);

		editMenu.setText("Edit");

		graphMenu.setText("Graph mode");

		// buttonGroup3 holds the menu twins of the mode toggles. Each handler selects the twin in
		// the other group, so the menu and the toolbar agree.
		buttonGroup3.add(transformingRadioButtonMenuItem);
		transformingRadioButtonMenuItem.setSelected(true);
		transformingRadioButtonMenuItem.setText("Transforming");
		transformingRadioButtonMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				transformingRadioButtonMenuItemActionPerformed(evt);
			}
		});
		graphMenu.add(transformingRadioButtonMenuItem);

		buttonGroup3.add(pickingRadioButtonMenuItem);
		pickingRadioButtonMenuItem.setText("Picking");
		pickingRadioButtonMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				pickingRadioButtonMenuItemActionPerformed(evt);
			}
		});
		graphMenu.add(pickingRadioButtonMenuItem);

		buttonGroup3.add(editingRadioButtonMenuItem);
		editingRadioButtonMenuItem.setText("Editing");
		editingRadioButtonMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				editingRadioButtonMenuItemActionPerformed(evt);
			}
		});
		graphMenu.add(editingRadioButtonMenuItem);

		editMenu.add(graphMenu);

		newStateMenuItem.setText("Create State");
		newStateMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				newStateMenuItemActionPerformed(evt);
			}
		});
		editMenu.add(newStateMenuItem);
		editMenu.add(jSeparator2);

		preferencesMenuItem.setText("Preferences");
		preferencesMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				preferencesMenuItemActionPerformed(evt);
			}
		});
		editMenu.add(preferencesMenuItem);

		jMenuBar1.add(editMenu);

		viewMenu.setText("View");

		simTreeMenuItem.setText("Simulation Tree");
		simTreeMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				simTreeMenuItemActionPerformed(evt);
			}
		});
		viewMenu.add(simTreeMenuItem);

		jMenuBar1.add(viewMenu);

		simulationMenu.setText("Simulation");

		runMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/sk/eltero/automaty/prototype/icon/Play1HotS.png"))); // NOI18N
		runMenuItem.setText("Run");
		runMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				runMenuItemActionPerformed(evt);
			}
		});
		simulationMenu.add(runMenuItem);

		stepMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/sk/eltero/automaty/prototype/icon/StepForwardNormalBlueS.png"))); // NOI18N
		stepMenuItem.setText("Step");
		stepMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				stepMenuItemActionPerformed(evt);
			}
		});
		simulationMenu.add(stepMenuItem);

		pauseMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/sk/eltero/automaty/prototype/icon/PauseHotS.png"))); // NOI18N
		pauseMenuItem.setText("Pause");
		pauseMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				pauseMenuItemActionPerformed(evt);
			}
		});
		simulationMenu.add(pauseMenuItem);

		stopMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/sk/eltero/automaty/prototype/icon/Stop1NormalRedS.png"))); // NOI18N
		stopMenuItem.setText("Stop");
		stopMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				stopMenuItemActionPerformed(evt);
			}
		});
		simulationMenu.add(stopMenuItem);

		simSettingsMenu.setText("Simulation settings");

		speedMenuItem.setText("Simulation speed");
		speedMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				speedMenuItemActionPerformed(evt);
			}
		});
		simSettingsMenu.add(speedMenuItem);

		nedeterminismMenu.setText("How to display nondeterminism");

		// buttonGroup4 holds the menu twins of the automatic and interactive radio buttons. Their
		// handlers mirror the toolbar pair in the same way.
		buttonGroup4.add(automaticRadioButtonMenuItem);
		automaticRadioButtonMenuItem.setSelected(true);
		automaticRadioButtonMenuItem.setText("Automatic");
		automaticRadioButtonMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				automaticRadioButtonMenuItemActionPerformed(evt);
			}
		});
		nedeterminismMenu.add(automaticRadioButtonMenuItem);

		buttonGroup4.add(interactiveRadioButtonMenuItem);
		interactiveRadioButtonMenuItem.setText("Interactive");
		interactiveRadioButtonMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				interactiveRadioButtonMenuItemActionPerformed(evt);
			}
		});
		nedeterminismMenu.add(interactiveRadioButtonMenuItem);

		simSettingsMenu.add(nedeterminismMenu);

		simulationMenu.add(simSettingsMenu);

		jMenuBar1.add(simulationMenu);

		testMenu.setText("Test");

		groupTestMenuItem.setText("Hromadne testovanie");
		groupTestMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				groupTestMenuItemActionPerformed(evt);
			}
		});
		testMenu.add(groupTestMenuItem);

		jMenuBar1.add(testMenu);

		helpMenu.setText("Help");

		aboutMenuItem.setText("About");
		aboutMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				aboutMenuItemActionPerformed(evt);
			}
		});
		helpMenu.add(aboutMenuItem);

		jMenuBar1.add(helpMenu);

		setJMenuBar(jMenuBar1);

		// Top row: specification panel, diagram editor and stack panel, with only the diagram
		// editor stretching horizontally. Bottom row: tape editor, which stretches, beside the
		// simulation panel.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
												.addGroup(
														javax.swing.GroupLayout.Alignment.TRAILING,
														layout.createSequentialGroup()
																.addComponent(
																		jPanel3,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(jPanel4,
																		javax.swing.GroupLayout.PREFERRED_SIZE,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		javax.swing.GroupLayout.PREFERRED_SIZE))
												.addGroup(
														layout.createSequentialGroup()
																.addComponent(jPanel1,
																		javax.swing.GroupLayout.PREFERRED_SIZE,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		javax.swing.GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																.addComponent(jPanel2,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(stackMainPanel,
																		javax.swing.GroupLayout.PREFERRED_SIZE,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		javax.swing.GroupLayout.PREFERRED_SIZE)))
								.addContainerGap()));
		layout.setVerticalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
												.addComponent(jPanel2,
														javax.swing.GroupLayout.DEFAULT_SIZE, 385,
														Short.MAX_VALUE)
												.addComponent(
														stackMainPanel,
														javax.swing.GroupLayout.Alignment.LEADING,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE)
												.addComponent(jPanel1,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE))
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.LEADING,
												false)
												.addComponent(jPanel3,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(jPanel4,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addContainerGap()));

		// Sizes the frame to the preferred sizes computed by the layouts above.
		pack();
	}// </editor-fold>                        

	/**
	 * Ends the JVM at once with status 0; nothing is saved first.
	 */
	private void exitMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		System.exit(0);
	}

	/**
	 * A core exception here is only logged and never shown to the user; the run and step handlers
	 * treat failures the same way.
	 */
	private void pauseButtonActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			simCore.pauseSimulation();
		} catch (SimulatorCoreException ex) {
			Logger.getLogger(GUI.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

	/**
	 * Resets the head index and the followed thread to 0 so the next step starts from the
	 * beginning. It also clears the graph panel's icon map, which assumes a diagram has already
	 * been drawn.
	 */
	private void stopButtonActionPerformed(java.awt.event.ActionEvent evt) {
		hlavaNaZnaku = 0;
		simCore.restartSimulation();
		simThreadId = 0;
		graphPanel.resetIconMap();
	}

	private void runButtonActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			simCore.playSimulation();
		} catch (SimulatorCoreException ex) {
			Logger.getLogger(GUI.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

	/**
	 * The tape is shown at the current index before the index grows by one and the core moves
	 * thread simThreadId forward. When the core later reports a state, stateChanged replaces this
	 * estimate with the head's actual position.
	 */
	private void stepButtonActionPerformed(java.awt.event.ActionEvent evt) {
		zobrazPaska();
		hlavaNaZnaku += 1;
		try {
			simCore.moveNextStep(simThreadId);
		} catch (SimulatorCoreException ex) {
			Logger.getLogger(GUI.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

	/**
	 * Writes the diagram as PNG to exactly the chosen file; no extension is added. Cancelling the
	 * dialog does nothing.
	 */
	private void savePictureMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		JFileChooser chooser = new JFileChooser();
		int option = chooser.showSaveDialog(this);
		if (option == JFileChooser.APPROVE_OPTION) {
			File saveFile = chooser.getSelectedFile(); //we select the file which we want to save
			graphPanel.writePNGImage(saveFile);
		}
	}

	/**
	 * Any exception from the chooser or from the core's save produces the same error dialog and is
	 * logged through Loader's logger, so the window keeps running.
	 */
	private void saveMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			JFileChooser chooser = new JFileChooser();
			int option = chooser.showSaveDialog(this);

			if (option == JFileChooser.APPROVE_OPTION) {
				File saveFile = chooser.getSelectedFile(); //we select the file which we want to save
				simCore.saveFile(saveFile);
			}
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(this, "Doslo k chybe pri ukladani suboru. Subor sa nepodarilo ulozit.",
					"Chyba", JOptionPane.ERROR_MESSAGE);
			Loader.getInstance().getLogger().error("Chyba pri ukladani suboru", ex);
		}
	}

	/**
	 * Creates a finite automaton from the entered alphabet; a cancelled prompt passes null to
	 * createNew. createNew runs before resetWhenNew, so the specification refresh at the end reads
	 * the new machine's states and alphabet.
	 */
	private void kAMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		String abcd = JOptionPane.showInputDialog("Enter the Alphabet");
		simCore.createNew("Konecny Automat", abcd);
		Constants.automatonType = 0; // konecny automat
		setDefaultLabelFiniteA();
		setVisibleFiniteA();
		resetWhenNew();
	}

	private void preferencesMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
	}

	private void runMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			simCore.playSimulation();
		} catch (SimulatorCoreException ex) {
			Logger.getLogger(GUI.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

	/**
	 * Same sequence as the step button, but a failure in zobrazPaska is also inside the try, which
	 * catches only SimulatorCoreException.
	 */
	private void stepMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			zobrazPaska();
			hlavaNaZnaku += 1;
			simCore.moveNextStep(simThreadId);
		} catch (SimulatorCoreException ex) {
			Logger.getLogger(GUI.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

	private void pauseMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			simCore.pauseSimulation();
		} catch (SimulatorCoreException ex) {
			Logger.getLogger(GUI.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

	/**
	 * Same reset as the stop button: head index and thread back to 0, core restarted, icon map
	 * cleared.
	 */
	private void stopMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		hlavaNaZnaku = 0;
		simCore.restartSimulation();
		simThreadId = 0;
		graphPanel.resetIconMap();
	}

	/**
	 * Maps slider value v to 2000 - 0.02 * v before truncating to long, so higher slider values
	 * send smaller numbers to setSimulationSpeed. For example, 0 gives 2000, 50 gives 1000, 75
	 * gives 500 and 100 gives 0.
	 */
	private void speedSliderStateChanged(javax.swing.event.ChangeEvent evt) {
		int speed = ((JSlider) evt.getSource()).getValue();
		double mils = 2000 - ((0.01 * speed) * 2000);
		simCore.setSimulationSpeed((long) mils);
	}

	/**
	 * Selects the menu twin so both controls agree. setSelected fires no ActionEvent, so this does
	 * not re-enter the twin's handler.
	 */
	private void automaticRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {
		automaticRadioButtonMenuItem.setSelected(true);
		simCore.setAutomaticMode(true);
	}

	/**
	 * Mirror of the automatic handler: the menu twin is selected and the core is switched to
	 * interactive mode.
	 */
	private void interactiveRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {
		interactiveRadioButtonMenuItem.setSelected(true);
		simCore.setAutomaticMode(false);
	}

	/**
	 * The graph mouse is cast to EditingModalGraphMouseTP, which GraphPanel is expected to
	 * install. A missing graphPanel raises NullPointerException, which becomes the "graph does not
	 * exist" dialog. The menu twin is selected only after the mode is set, so it changes only on
	 * success.
	 */
	private void transformingToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			((EditingModalGraphMouseTP) graphPanel.vv.getGraphMouse()).setMode(ModalGraphMouse.Mode.TRANSFORMING);
			transformingRadioButtonMenuItem.setSelected(true);
		} catch (NullPointerException e) {
			errorNoGraphExist();
		}
	}

	/**
	 * Same pattern as the transforming toggle, switching the graph mouse to picking.
	 */
	private void pickingToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			((EditingModalGraphMouseTP) graphPanel.vv.getGraphMouse()).setMode(ModalGraphMouse.Mode.PICKING);
			pickingRadioButtonMenuItem.setSelected(true);
		} catch (NullPointerException e) {
			errorNoGraphExist();
		}
	}

	/**
	 * Same pattern, switching the graph mouse to editing, where mouse actions create vertices and
	 * edges.
	 */
	private void editingToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			((EditingModalGraphMouseTP) graphPanel.vv.getGraphMouse()).setMode(ModalGraphMouse.Mode.EDITING);
			editingRadioButtonMenuItem.setSelected(true);
		} catch (NullPointerException e) {
			errorNoGraphExist();
		}
	}

	/**
	 * Menu-side twin of the transforming toggle. It sets the same mode and selects the toolbar
	 * button.
	 */
	private void transformingRadioButtonMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			((EditingModalGraphMouseTP) graphPanel.vv.getGraphMouse()).setMode(ModalGraphMouse.Mode.TRANSFORMING);
			transformingToggleButton.setSelected(true);
		} catch (NullPointerException e) {
			errorNoGraphExist();
		}
	}

	/**
	 * Menu-side twin of the picking toggle.
	 */
	private void pickingRadioButtonMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			((EditingModalGraphMouseTP) graphPanel.vv.getGraphMouse()).setMode(ModalGraphMouse.Mode.PICKING);
			pickingToggleButton.setSelected(true);
		} catch (NullPointerException e) {
			errorNoGraphExist();
		}
	}

	/**
	 * Menu-side twin of the editing toggle.
	 */
	private void editingRadioButtonMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			((EditingModalGraphMouseTP) graphPanel.vv.getGraphMouse()).setMode(ModalGraphMouse.Mode.EDITING);
			editingToggleButton.setSelected(true);
		} catch (NullPointerException e) {
			errorNoGraphExist();
		}
	}

	/**
	 * The dialog receives 100 minus the slider value, the inverse scale. For example, a slider at
	 * 30 passes 70.
	 */
	private void speedMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		new SetSpeedDialog(this, isRootPaneCheckingEnabled(), 100 - speedSlider.getValue()).setVisible(true);
	}

	private void automaticRadioButtonMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		automaticRadioButton.setSelected(true);
		simCore.setAutomaticMode(true);
	}

	private void interactiveRadioButtonMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		interactiveRadioButton.setSelected(true);
		simCore.setAutomaticMode(false);
	}

	/**
	 * Row i of jList1 is taken to be transition i of getAllTransitions. This holds only while
	 * getListStatesFormated and getAllTransitions list transitions in the same order.
	 */
	private void jList1MouseClicked(java.awt.event.MouseEvent evt) {
		if (this.simCore != null && this.simCore.getAllTransitions() != null
				&& this.simCore.getAllTransitions().size() > 0) {
			Transition t = simCore.getAllTransitions().get(jList1.getSelectedIndex());

			// highlight the edges of the selected transition
			graphPanel.vv.getRenderContext().setEdgeDrawPaintTransformer(
					new PickableEdgePaintTransformer<String>(graphPanel.vv.getPickedEdgeState(), Color.black,
							Color.green));
			PickedState<String> pickedEdgeState = graphPanel.vv.getPickedEdgeState();
			// Clears earlier picks so that only the clicked transition's edges stay highlighted.
			pickedEdgeState.clear();
			// Edges of SimpleGraphView are the key strings themselves, so toString yields the key
			// that the comparison below needs.
			Collection edges = graphPanel.sgv.getEdges();
			Iterator it = edges.iterator();
			while (it.hasNext()) {
				String edge = it.next().toString();
				// This edge key must match the format built in nakresli and newTransitionAdded:
				// from state, "^", to state, "-", first read character. If one of them changes,
				// clicks in the list stop highlighting edges.
				if (edge.equals(t.getFromState() + "^" + t.getToState() + "-" + t.getRead().get(0).getCharacter())) {
					pickedEdgeState.pick(edge, true);
				}
			}

		}
		// Parses the row text. For example, "f(q0,a,b) = q1" splits at the first "=". The part
		// between the first "(" and ")" of the left side is "q0,a,b", which is cut at its first
		// comma into "q0" and "a,b"; the right side trimmed is "q1". The dialog gets these in that
		// order.
		if (evt.getClickCount() == 2) { //if double click
			if (!jList1.isSelectionEmpty()) { //if an item is selected
				String funkcia = jList1.getSelectedValue().toString();
				String[] first = funkcia.split("=");
				String f2 = first[0].substring(first[0].indexOf("(") + 1, first[0].indexOf(")"));
				String[] second = f2.split(",", 2);
				new EditorPrechodovejFunkcieDialog(this, isRootPaneCheckingEnabled(), second[0], first[1].trim(),
						second[1], simCore.getAlphabet()).setVisible(true);
			}
		}
	}

	/**
	 * A NullPointerException while building the tree frame is reported as "simulation not started"
	 * rather than propagated.
	 */
	private void simTreeMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			new SimulationTreeFrame(this, true, simCore).setVisible(true);
		} catch (NullPointerException e) {
			errorNoSimulationExist();
		}
	}

	/**
	 * A cancelled prompt passes null as the name to addState.
	 */
	private void newStateMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		String meno = JOptionPane.showInputDialog("Enter State Name");
		simCore.addState(meno, false);
	}

	/**
	 * Rebinds the frame to the current core on every open and places it flush against this
	 * window's right edge. For example, a window at (100, 50) that is 800 wide puts the test frame
	 * at (900, 50).
	 */
	private void groupTestMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		if (groupTestFrame == null) {
			groupTestFrame = new GroupTestFrame();
		}
		groupTestFrame.setCore(simCore);
		Point p = this.getLocation();
		p.x += this.getWidth();
		groupTestFrame.setLocation(p);
		groupTestFrame.setVisible(true);
	}

	/**
	 * After the dialog closes, the button stays visible only when the dialog's result is
	 * ChooseAutomaton; any other result hides it.
	 */
	private void btnChooseAutomatonActionPerformed(java.awt.event.ActionEvent evt) {
		if (this.tstDialog == null) {
			return;
		}
		tstDialog.setVisible(true);
		if (tstDialog.getResult() == QuestionDialog.QuestionDialogResult.ChooseAutomaton) {
			btnChooseAutomaton.setVisible(true);
		} else {
			btnChooseAutomaton.setVisible(false);
		}
	}

	/**
	 * The vertex goes into the layout's graph first, then into the core. Its spot is a random
	 * screen point inside the panel's width and height, inverse-transformed into layout
	 * coordinates so it lands in the visible area at any pan or zoom. Both sizes must be positive,
	 * because Random.nextInt rejects a bound of zero.
	 */
	private void addNewStateButtonActionPerformed(java.awt.event.ActionEvent evt) {
		if (simCore == null || graphPanel == null)
			return;
		String newVertex = graphPanel.vertexFactory.create();
		Random rand = new Random();
		Layout layout = graphPanel.vv.getModel().getGraphLayout();
		layout.getGraph().addVertex(newVertex);
		layout.setLocation(
				newVertex,
				graphPanel.vv
						.getRenderContext()
						.getMultiLayerTransformer()
						.inverseTransform(
								new Point(rand.nextInt(graphPanel.width), rand.nextInt(graphPanel.height))));
		this.simCore.addState(newVertex, false);
	}

	/**
	 * Does nothing without both a core and a diagram. The alphabet-only constructor opens the
	 * editor for a new transition; the double-click path in jList1MouseClicked opens it for an
	 * existing one.
	 */
	private void newFunctionButtonActionPerformed(java.awt.event.ActionEvent evt) {
		if (this.simCore == null || this.graphPanel == null)
			return;
		new EditorPrechodovejFunkcieDialog(this, this.isRootPaneCheckingEnabled(), this.simCore.getAlphabet())
				.setVisible(true);
	}

	/**
	 * Only opens a dialog here; the pushdown layout itself is set up by createNewPDA.
	 */
	private void zAMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		new NewPDADialog(this, isRootPaneCheckingEnabled()).setVisible(true);
	}

	/**
	 * Only opens a dialog here; the Turing layout itself is set up by createNewTM.
	 */
	private void tMMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		new NewTMDialog(this, isRootPaneCheckingEnabled()).setVisible(true);
	}

	private void aboutMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		AboutDialog dlg = new AboutDialog(this, true);
		dlg.setVisible(true);
	}

	private void openMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		open();
	}

	/**
	 * Loads only. The diagram, labels and specification fields are rebuilt in fileLoaded when the
	 * core reports the load. Both catch branches show the same error dialog and log through
	 * Loader's logger.
	 */
	private void open() {
		try {
			// A cancelled or closed dialog loads nothing.
			if (jFileChooser1.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
				return;
			}
			file = jFileChooser1.getSelectedFile();
			// file is assigned before loading, so it holds the chosen file even if loadFile
			// throws.
			this.simCore.loadFile(file);
		} catch (SimulatorCoreException ex) {
			JOptionPane.showMessageDialog(this, "Doslo k chybe pri nacitavani suboru. Subor sa nepodarilo nacitat.",
					"Chyba", JOptionPane.ERROR_MESSAGE);
			Loader.getInstance().getLogger().error("Chyba pri nacitavni suboru", ex);
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(this, "Doslo k chybe pri nacitavani suboru. Subor sa nepodarilo nacitat.",
					"Chyba", JOptionPane.ERROR_MESSAGE);
			Loader.getInstance().getLogger().error("Chyba pri nacitavni suboru", ex);
		}
	}

	// builds the state diagram from the states and transitions of the core
	public void nakresli() {
		// The work is deferred to the Swing event thread, so nakresli returns before the diagram
		// exists. graphPanel keeps its old value, possibly null, until the task runs.
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				// Vertices are added for every state before any edge, so each edge's endpoints
				// already exist in the graph.
				SimpleGraphView sgv = new SimpleGraphView();
				List<MachineState> states = GUI.this.simCore.getStates();
				for (MachineState m : states) {
					sgv.addVertex(m.getStateName());
				}
				TransitionTable t = GUI.this.simCore.getTaransitionTable();
				List<Transition> listTransition = t.getTransition();
				for (Transition tr : listTransition) {
					// Each edge key is built from the from state, the to state and the first read
					// character. Transitions that differ only in later read symbols or in their
					// writes get the same key, so the later one overwrites the earlier in
					// Constants.transitions. An empty read list throws here.
					String edge = tr.getFromState() + "^" + tr.getToState() + "-"
							+ tr.getRead().get(0).getCharacter();
					sgv.addEdge(edge, tr.getFromState(), tr.getToState());
					// Filling the map in the same loop keeps its keys identical to the edge names
					// in the graph.
					Constants.transitions.put(edge, tr);
				}
				// The panel takes innerPanel's current size; before innerPanel has been laid out,
				// both values are 0.
				GUI.this.graphPanel = new GraphPanel(sgv, GUI.this.simCore, innerPanel.getWidth(), innerPanel
						.getHeight());
				// A new GroupLayout is installed on every redraw; fileLoaded empties innerPanel
				// first, so only the new graphPanel is inside.
				javax.swing.GroupLayout innerPanelLayout = new javax.swing.GroupLayout(innerPanel);
				innerPanel.setLayout(innerPanelLayout);
				innerPanelLayout.setHorizontalGroup(innerPanelLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addComponent(graphPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE,
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
				innerPanelLayout.setVerticalGroup(innerPanelLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								innerPanelLayout
										.createSequentialGroup()
										.addComponent(graphPanel,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

				innerPanel.add(graphPanel);
				// pack() recomputes the frame's size for the new diagram, and repaint() redraws
				// the area that held the old one.
				pack();
				innerPanel.repaint();
			}
		});

	}

	/**
	 * Builds and shows the frame on the event thread without ever calling setSimulatorCore, so
	 * handlers that use simCore need a core attached by other means.
	 */
	public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				new GUI().setVisible(true);
			}
		});
	}

	public void test(SimulatorEvent e) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	/**
	 * Order matters: the map is emptied, the machine kind is chosen, the labels and panels are
	 * switched, and the event's text fields are copied. Then the old diagram is removed and
	 * nakresli refills the map and redraws later on the event thread, while
	 * updateFormalSpecification immediately rewrites K, Σ and F from the core.
	 */
	public void fileLoaded(SimulatorEvent e) {
		// A fresh map rather than a cleared one; nakresli and newTransitionAdded fill it again
		// with current keys.
		Constants.transitions = new HashMap<>();
		Constants.automatonType = isWhatType();
		// The opened machine's kind gets its labels and panels, as File -> New gives them.
		if (Constants.automatonType == 1) {
			setDefaultLabelPushDownA();
			setVisiblePushDownA();
		} else if (Constants.automatonType == 2) {
			setDefaultLabelTuringM();
			setVisibleTuringM();
		} else {
			setDefaultLabelFiniteA();
			setVisibleFiniteA();
		}

		// The event data must be a String array with at least six entries; entries 1, 2 and 5 fill
		// K, Σ and F.
		String[] infos = (String[]) e.getData();
		stavyTextField.setText(infos[1]);
		abecedaTextField.setText(infos[2]);
		koncoveStavyTextField.setText(infos[5]);

		innerPanel.removeAll();
		nakresli(); // nastavenie Stavoveho diagramu
		this.updateFormalSpecification();
	}

	/**
	 * Null arguments fall back to the default symbols. typ 0 gives a five-part tuple, for example
	 * "A = (K,Σ,δ,q0,F)". typ 1 adds Γ and Z0 to make seven parts. typ 2 uses the same seven parts
	 * with no " = " after the name, for example "T(K,Σ,Γ,δ,q0,Z0,F)". Any other typ leaves
	 * mainLabel unchanged.
	 */
	public void setMyLabel(String automat, String mnozina_stavov, String vstup_abeceda, String zasobnik_abeceda,
			String prechod_funkcia, String pociatocny_stav, String pociatocny_stav_Z, String mnoz_konc_stavov, int typ) {

		if (automat == null)
			automat = "A";
		if (mnozina_stavov == null)
			mnozina_stavov = "K";
		if (vstup_abeceda == null)
			vstup_abeceda = "Σ";
		if (zasobnik_abeceda == null)
			zasobnik_abeceda = "Γ";
		if (prechod_funkcia == null)
			prechod_funkcia = "δ";
		if (pociatocny_stav == null)
			pociatocny_stav = "q0";
		if (pociatocny_stav_Z == null)
			pociatocny_stav_Z = "Z0";
		if (mnoz_konc_stavov == null)
			mnoz_konc_stavov = "F";

		if (typ == 0) // konecny automat
			mainLabel.setText(automat + " = (" + mnozina_stavov + "," + vstup_abeceda + "," + prechod_funkcia + ","
					+ pociatocny_stav + "," + mnoz_konc_stavov + ")");

		if (typ == 1) // zasobnikovy automat
			mainLabel.setText(automat + " = (" + mnozina_stavov + "," + vstup_abeceda + "," + zasobnik_abeceda + ","
					+ prechod_funkcia + "," + pociatocny_stav + "," + pociatocny_stav_Z + "," + mnoz_konc_stavov + ")");

		if (typ == 2) // turingov stroj
			mainLabel.setText(automat + "(" + mnozina_stavov + "," + vstup_abeceda + "," + zasobnik_abeceda + ","
					+ prechod_funkcia + "," + pociatocny_stav + "," + pociatocny_stav_Z + "," + mnoz_konc_stavov + ")");

		// The four row labels are updated for every typ, including values that leave mainLabel
		// untouched.
		stavyLabel.setText(mnozina_stavov + " = {");
		abecedaLabel.setText(vstup_abeceda + " = {");
		zasobnikovaAbecedaLabel.setText(zasobnik_abeceda + " = {");
		koncoveLabel.setText(mnoz_konc_stavov + " = {");

	}

	public void setDefaultLabelFiniteA() {
		this.setMyLabel(null, null, null, null, null, null, null, null, 0);
	}

	public void setDefaultLabelPushDownA() {
		this.setMyLabel(null, null, null, null, null, null, null, null, 1);
	}

	/**
	 * Same as the pushdown defaults except for the machine name "T" and the typ 2 format without "
	 * = ".
	 */
	public void setDefaultLabelTuringM() {
		this.setMyLabel("T", null, null, null, null, null, null, null, 2);
	}

	/**
	 * Finite layout: hides the Γ row and the stack panel.
	 */
	public void setVisibleFiniteA() {
		zasobnikovaAbecedaLabel.setVisible(false);
		zasobnikAbecedaTextField.setVisible(false);
		zasobnikovaAbecedaLabelEnd.setVisible(false);
		stackMainPanel.setVisible(false);
	}

	/**
	 * Pushdown layout: shows both the Γ row and the stack panel.
	 */
	public void setVisiblePushDownA() {
		zasobnikovaAbecedaLabel.setVisible(true);
		zasobnikAbecedaTextField.setVisible(true);
		zasobnikovaAbecedaLabelEnd.setVisible(true);
		stackMainPanel.setVisible(true);
	}

	/**
	 * Turing layout: shows the Γ row but hides the stack panel.
	 */
	public void setVisibleTuringM() {
		zasobnikovaAbecedaLabel.setVisible(true);
		zasobnikAbecedaTextField.setVisible(true);
		zasobnikovaAbecedaLabelEnd.setVisible(true);
		stackMainPanel.setVisible(false);
	}

	/**
	 * Labels, visibility and an empty diagram for a pushdown machine. Unlike
	 * kAMenuItemActionPerformed, it neither calls createNew nor sets Constants.automatonType.
	 */
	public void createNewPDA() {
		this.setDefaultLabelPushDownA();
		this.setVisiblePushDownA();
		this.resetWhenNew(); // nastavi graph panel na default prazdna vrstava
	}

	/**
	 * The Turing counterpart of createNewPDA, with the same three steps.
	 */
	public void createNewTM() {
		this.setDefaultLabelTuringM();
		this.setVisibleTuringM();
		this.resetWhenNew();// nastavi graph panel na default prazdna vrstava
	}

	/**
	 * Lets the user choose among several next states. The data is a list of candidate states, and
	 * the read characters of the first candidate's transition are joined, for example reads a and
	 * b give "ab" and the label "Automaton Read ab. Please select next state.". The selection is
	 * read after setVisible returns and sent to the core for thread simThreadId. Picked edges are
	 * green while choosing and cyan afterwards.
	 */
	public void choosePathEvent(SimulatorEvent e) {
		try {
			graphPanel.vv.getRenderContext().setEdgeDrawPaintTransformer(
					new PickableEdgePaintTransformer<String>(graphPanel.vv.getPickedEdgeState(), Color.black,
							Color.green));
			ArrayList<StateRepresentation> states = (ArrayList<StateRepresentation>) e.getData();
			ChooseNextStateDialog nextStateDialog = new ChooseNextStateDialog(this, true);
			nextStateDialog.setStates(states);
			nextStateDialog.setActualState(actualState);
			String label = "Automaton Read ";
			String character = "";
			Transition trans = states.get(0).getTransition();
			for (Read r : trans.getRead()) {
				character += r.getCharacter();
			}
			nextStateDialog.setLabel(label + character + ". Please select next state.");
			nextStateDialog.setCharacter(character);
			nextStateDialog.setLocationRelativeTo(this);
			nextStateDialog.setVisible(true);
			this.simCore.nextStep(simThreadId, nextStateDialog.getSelectedState());
			graphPanel.vv.getRenderContext().setEdgeDrawPaintTransformer(
					new PickableEdgePaintTransformer<String>(graphPanel.vv.getPickedEdgeState(), Color.black,
							Color.cyan));
		} catch (SimulatorCoreException ex) {
			Logger.getLogger(GUI.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

	/**
	 * Stores the state for choosePathEvent. Only a state with at least one tape updates paska and
	 * hlavaNaZnaku, from the first tape in enumeration order and the first head's first position;
	 * otherwise both keep their previous values.
	 */
	public void stateChanged(SimulatorEvent e) {
		StateRepresentation newState = (StateRepresentation) e.getData();
		actualState = newState;
		Enumeration<Tape> tape = newState.tapes.elements();
		if(tape.hasMoreElements()) {
			paska = tape.nextElement().getContent();
			hlavaNaZnaku = newState.heads.get(0).getPositionOnTape().get(0).getPosition();
			this.zobrazPaska();
		}
		
	}

	public void zobrazVstup() {
	}

	public void zobrazPaska() {
		// Guards the index only from above. A negative head position would still throw.
		if (hlavaNaZnaku < paska.length()) {
			String s = "[" + paska.charAt(hlavaNaZnaku) + "]";
		}

	}

	/**
	 * Delegates to the diagram, so a diagram must already exist.
	 */
	public BufferedImage getImage() {
		return this.graphPanel.getImage();
	}

	/**
	 * Reports an accepting path. Event data that is not a StateRepresentation is ignored, and
	 * everything else happens only when the state has a tape. The followed thread becomes the
	 * accepting state's thread. Answering yes clears the icons and resumes the search with
	 * runSimulation; answering no leaves the simulation where it stopped.
	 */
	public void finalStateFound(SimulatorEvent e) {
		if (!(e.getData() instanceof StateRepresentation)) {
			// TODO: spravit chybovu hlasku;
			return;
		}
		StateRepresentation finalState = (StateRepresentation) e.getData();
		Enumeration<Tape> tape = finalState.tapes.elements();
		if (tape.hasMoreElements()) {
			paska = tape.nextElement().getContent();

			hlavaNaZnaku = finalState.heads.get(0).getPositionOnTape().get(0).getPosition();
			this.zobrazPaska();
			simThreadId = finalState.getThreadID();
			StringBuilder sb = new StringBuilder();
			StateRepresentation state = finalState;
			// Walks parent links back to the root, inserting each state at the front so the text
			// reads from the root onward. For example, with q0, then q1 via a, then q2 via b, the
			// steps give "(b) - >q2", then "(a) - >q1(b) - >q2", then "q0(a) - >q1(b) - >q2".
			while (state != null) {
				if (state.getTransition() != null) {
					sb.insert(
							0,
							"(" + state.getTransition().getRead().get(0).getCharacter() + ") - >"
									+ state.stateName);
				} else {
					sb.insert(0, state.stateName);
				}
				state = state.getParrentState();
			}
			// The header goes before the sequence and the question after it, so the dialog reads
			// top to bottom.
			sb.insert(0, "Input accepted. States sequence\n");
			sb.append("\nContinue simulation and try to find other sequences?");
			int option = JOptionPane.showConfirmDialog(
					this,
					sb,
					"Success",
					JOptionPane.YES_NO_OPTION,
					JOptionPane.INFORMATION_MESSAGE);
			if (option == JOptionPane.YES_OPTION) {
				this.graphPanel.resetIconMap();
				try {
					simCore.runSimulation();
				} catch (SimulatorCoreException ex) {
					Logger.getLogger(GUI.class.getName()).log(Level.SEVERE, null, ex);
				}
			}
		}
	}

	public void simulationFinnished(SimulatorEvent e) {
		JOptionPane.showMessageDialog(this, "Simulation finnished, no other acceptable sequences found");
	}

	/**
	 * Shows the error text in a yes/no dialog, and the answer is not used.
	 */
	public void errorOccurred(SimulatorEvent e) {
		JOptionPane.showConfirmDialog(this, e.getData().toString(), "Error", JOptionPane.YES_NO_OPTION,
				JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * The formal specification is refreshed, while the diagram is left as it is.
	 */
	public void newStateAdded(SimulatorEvent e) {
		this.updateFormalSpecification();
	}

	/**
	 * Records the transition under the same key format that nakresli and jList1MouseClicked use,
	 * so a later list click can find it. A transition whose key already exists replaces the
	 * earlier one. No edge is added to the graph here.
	 */
	public void newTransitionAdded(SimulatorEvent e) {
		Transition t = (Transition) e.getData();
		String edge = t.getFromState() + "^" + t.getToState() + "-" + t.getRead().get(0).getCharacter();
		Constants.transitions.put(edge, t);
		this.updateFormalSpecification();
	}

	public void initialStateChanged(SimulatorEvent e) {
		this.updateFormalSpecification();
	}

	public GraphPanel getGraphPanel() {
		return graphPanel;
	}

	public JSlider getSpeedSlider() {
		return speedSlider;
	}

	/**
	 * Joins names with commas without a trailing comma by comparing a 1-based counter with the
	 * list size. For example, with q0, q1 and q2, i = 1 and i = 2 append "q0," and "q1," and i = 3
	 * equals the size, appending "q2". Final states are joined the same way. The alphabet is shown
	 * exactly as the core returns it.
	 */
	public void updateFormalSpecification() {
		StringBuffer bf0 = new StringBuffer();
		int i = 1;
		for (MachineState state : this.simCore.getStates()) {
			if (i == this.simCore.getStates().size()) {
				bf0.append(state.getStateName());
			} else {
				bf0.append(state.getStateName() + ",");
			}
			i++;
		}
		stavyTextField.setText(bf0.toString());
		abecedaTextField.setText(this.simCore.getAlphabet());
		StringBuffer bf = new StringBuffer();
		int x = 1;
		for (String state : this.simCore.getFinalStates()) {
			if (x == this.simCore.getFinalStates().size()) {
				bf.append(state);
			} else {
				bf.append(state + ",");
			}
			x += 1;
		}
		koncoveStavyTextField.setText(bf.toString());
		// List rows come from getListStatesFormated; an empty result clears the list, so no stale
		// rows remain after a reset.
		if (this.simCore.getListStatesFormated().size() > 0) {
			jList1.setListData(this.simCore.getListStatesFormated().toArray());
		} else {
			jList1.setListData(new String[0]);
		}
	}

	/**
	 * The same innerPanel layout that nakresli builds, but applied at once on the calling thread,
	 * for the graphPanel already stored in the field.
	 */
	private void setGraphPanelLayout() {
		GroupLayout innerPanelLayout = new GroupLayout(innerPanel);
		innerPanel.setLayout(innerPanelLayout);
		innerPanelLayout.setHorizontalGroup(innerPanelLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(
						this.graphPanel,
						GroupLayout.Alignment.TRAILING,
						GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE));
		innerPanelLayout.setVerticalGroup(innerPanelLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						innerPanelLayout.createSequentialGroup()
								.addComponent(graphPanel, javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		innerPanel.add(graphPanel);
		pack();
		pack();
		innerPanel.repaint();
	}

	/**
	 * Runs synchronously, so graphPanel is a non-null empty diagram when it returns. The map is
	 * emptied, and the new panel takes innerPanel's current size before the specification is
	 * refreshed from the core.
	 */
	private void resetWhenNew() {
		this.innerPanel.removeAll();
		Constants.transitions = new HashMap<>();
		SimpleGraphView sgv = new SimpleGraphView();
		graphPanel = new GraphPanel(sgv, simCore, innerPanel.getWidth(), innerPanel.getHeight());
		setGraphPanelLayout();
		this.updateFormalSpecification();
	}

	/**
	 * A stack means 1. Otherwise, heads that can move backward are counted as left and heads that
	 * can move forward as right: left 0 means 0, and left equal to right means 2. Anything else is
	 * -1; for example, two heads where one moves both ways and one only forward give left 1 and
	 * right 2. fileLoaded stores -1 but uses the finite layout for it.
	 */
	public int isWhatType() {
		if (this.simCore.getTemplate().getAutomatonConfiguration().isGotStack()) {
			return 1; // je to zasobnikovy automat
		}

		List<Head> heads = this.simCore.getAllHeads();
		int left = 0;
		int right = 0;
		for (Head head : heads) {
			HeadConfiguration hc = this.simCore.getHeadConfigurationForID(head.getHeadID());
			if (hc.isCanMoveBackward()) {
				left++;
			}
			if (hc.isCanMoveForward()) {
				right++;
			}
		}
		if (left == 0) {
			return 0; // konecny automat
		}
		if (left == right) {
			return 2; // turingov stroj
		}
		return -1;
	}

	/**
	 * Used by the six graph-mode handlers when graphPanel is missing.
	 */
	private void errorNoGraphExist() {
		JOptionPane.showMessageDialog(this, "Graph does not exist. It's not possible to change its mode.", "Error",
				JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Used by simTreeMenuItemActionPerformed when building the tree frame throws
	 * NullPointerException.
	 */
	private void errorNoSimulationExist() {
		JOptionPane.showMessageDialog(this, "Simulation not started. Unable to display the simulation tree.", "Error",
				JOptionPane.ERROR_MESSAGE);
	}

	// <editor-fold defaultstate="collapsed" desc="Listener callbacks">                        
	public void newHeadCreated(SimulatorEvent e) {
	}

	/**
	 * Head, tape, blank and position events are accepted and ignored; this window reads tape and
	 * head data only from stateChanged and finalStateFound.
	 */
	public void newTapeCreated(SimulatorEvent e) {
	}

	public void headBoundToTape(SimulatorEvent e) {
	}

	public void headUnboundFromTape(SimulatorEvent e) {
	}

	/**
	 * A change in the final states refreshes the F field through the full specification refresh.
	 */
	public void finalStateChanged(SimulatorEvent e) {
		this.updateFormalSpecification();
	}

	public void blankCreated(SimulatorEvent e) {
	}

	/**
	 * Refreshes the text fields and the transition list only; the diagram is redrawn only by
	 * nakresli or resetWhenNew.
	 */
	public void stateDeleted(SimulatorEvent e) {
		this.updateFormalSpecification();
	}

	public void headDeleted(SimulatorEvent e) {
	}

	public void tapeDeleted(SimulatorEvent e) {
	}

	/**
	 * Refreshes the transition list, but keys already in Constants.transitions stay until the next
	 * load or new machine.
	 */
	public void transitionDeleted(SimulatorEvent e) {
		this.updateFormalSpecification();
	}

	public void initialTapeContentChanged(SimulatorEvent e) {
	}

	public void headPositionOnTapeChanged(SimulatorEvent e) {
	}

	public void workingModeChanged(SimulatorEvent e) {
		simCore.getWorkingMode();
	}

	/**
	 * An edited transition refreshes the list; its Constants.transitions entry is replaced only
	 * when newTransitionAdded or nakresli writes the same key again.
	 */
	public void transitionChanged(SimulatorEvent e) {
		this.updateFormalSpecification();
	}

	// </editor-fold>                        

	// <editor-fold defaultstate="collapsed" desc="Variables of the components">                        
	private javax.swing.JButton addNewStateButton;
	private javax.swing.JLabel abecedaLabel;
	private javax.swing.JTextField abecedaTextField;
	private javax.swing.JRadioButton automaticRadioButton;
	private javax.swing.JRadioButtonMenuItem automaticRadioButtonMenuItem;
	private javax.swing.JButton btnChooseAutomaton;
	private javax.swing.ButtonGroup buttonGroup1;
	private javax.swing.ButtonGroup buttonGroup2;
	private javax.swing.ButtonGroup buttonGroup3;
	private javax.swing.ButtonGroup buttonGroup4;
	private javax.swing.JMenu editMenu;
	private javax.swing.JRadioButtonMenuItem editingRadioButtonMenuItem;
	private javax.swing.JToggleButton editingToggleButton;
	private javax.swing.JMenuItem exitMenuItem;
	private javax.swing.JMenu fileMenu;
	private javax.swing.JMenu graphMenu;
	/**
	 * Host for graphPanel; its layout is replaced each time a diagram is installed.
	 */
	private javax.swing.JPanel innerPanel;
	private javax.swing.JRadioButton interactiveRadioButton;
	private javax.swing.JRadioButtonMenuItem interactiveRadioButtonMenuItem;
	private javax.swing.JFileChooser jFileChooser1;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel5;
	private javax.swing.JLabel jLabel7;
	/**
	 * Raw JList whose row order jList1MouseClicked relies on to index getAllTransitions.
	 */
	private javax.swing.JList jList1;
	private javax.swing.JMenu helpMenu;
	private javax.swing.JMenuBar jMenuBar1;
	private javax.swing.JMenuItem groupTestMenuItem;
	private javax.swing.JMenuItem aboutMenuItem;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel3;
	private javax.swing.JPanel jPanel4;
	private javax.swing.JPanel jPanel5;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JSeparator jSeparator1;
	private javax.swing.JSeparator jSeparator2;
	private javax.swing.JMenuItem kAMenuItem;
	private javax.swing.JLabel koncoveLabel;
	private javax.swing.JTextField koncoveStavyTextField;
	private javax.swing.JLabel mainLabel;
	private javax.swing.JPanel menuPanel;
	private javax.swing.JMenu nedeterminismMenu;
	private javax.swing.JButton newFunctionButton;
	private javax.swing.JMenu newMenu;
	private javax.swing.JMenuItem newStateMenuItem;
	private javax.swing.JMenuItem openMenuItem;
	/**
	 * Declared as JPanel; after construction it holds only the TapeContainer added in the
	 * constructor.
	 */
	private javax.swing.JPanel paskaPanel;
	private javax.swing.JButton pauseButton;
	private javax.swing.JMenuItem pauseMenuItem;
	private javax.swing.JRadioButtonMenuItem pickingRadioButtonMenuItem;
	private javax.swing.JToggleButton pickingToggleButton;
	private javax.swing.JMenuItem preferencesMenuItem;
	private javax.swing.JButton runButton;
	private javax.swing.JMenuItem runMenuItem;
	private javax.swing.JMenuItem saveMenuItem;
	private javax.swing.JMenuItem savePictureMenuItem;
	private javax.swing.JMenu simSettingsMenu;
	private javax.swing.JMenuItem simTreeMenuItem;
	private javax.swing.JMenu simulationMenu;
	private javax.swing.JMenuItem speedMenuItem;
	/**
	 * Exposed through getSpeedSlider so code outside this window can read or set the speed.
	 */
	private javax.swing.JSlider speedSlider;
	/**
	 * Declared as JPanel but always holds the StackPanel created in initComponents, which
	 * setSimulatorCore relies on.
	 */
	private javax.swing.JPanel stackMainPanel;
	private javax.swing.JLabel stavyLabel;
	private javax.swing.JTextField stavyTextField;
	private javax.swing.JButton stepButton;
	private javax.swing.JMenuItem stepMenuItem;
	private javax.swing.JButton stopButton;
	private javax.swing.JMenuItem stopMenuItem;
	private javax.swing.JMenuItem tMMenuItem;
	private javax.swing.JMenu testMenu;
	private javax.swing.JRadioButtonMenuItem transformingRadioButtonMenuItem;
	private javax.swing.JToggleButton transformingToggleButton;
	private javax.swing.JMenu viewMenu;
	private javax.swing.JMenuItem zAMenuItem;
	private javax.swing.JTextField zasobnikAbecedaTextField;
	private javax.swing.JLabel zasobnikovaAbecedaLabel;
	private javax.swing.JLabel zasobnikovaAbecedaLabelEnd;
	// </editor-fold>                        

}
