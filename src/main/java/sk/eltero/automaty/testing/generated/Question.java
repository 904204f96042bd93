/*
 * JAXB element for one question of a Test. It has two required attributes, automaton and
 * trueAnswerIndex, and optional children. propOrder fixes the order in which the children are
 * written: DeterministicQType, then WordAcceptedQType, then any number of StateAfterWordQType,
 * then any number of FiniteStatesQType. The single children use a getter and setter. The repeated
 * children use lists that are created on first access.
 */
package sk.eltero.automaty.testing.generated;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "deterministicQType", "wordAcceptedQType",
		"stateAfterWordQType", "finiteStatesQType" })
@XmlRootElement(name = "Question")
public class Question {

	@XmlElement(name = "DeterministicQType")
	protected DeterministicQType deterministicQType;
	@XmlElement(name = "WordAcceptedQType")
	protected WordAcceptedQType wordAcceptedQType;
	@XmlElement(name = "StateAfterWordQType")
	protected List<StateAfterWordQType> stateAfterWordQType;
	@XmlElement(name = "FiniteStatesQType")
	protected List<FiniteStatesQType> finiteStatesQType;
	@XmlAttribute(required = true)
	protected String automaton;
	// An int attribute stays 0 when absent and not validated, so a missing value reads the same as
	// index 0.
	@XmlAttribute(required = true)
	protected int trueAnswerIndex;

	public DeterministicQType getDeterministicQType() {
		return deterministicQType;
	}

	public void setDeterministicQType(DeterministicQType value) {
		this.deterministicQType = value;
	}

	public WordAcceptedQType getWordAcceptedQType() {
		return wordAcceptedQType;
	}

	public void setWordAcceptedQType(WordAcceptedQType value) {
		this.wordAcceptedQType = value;
	}

	// Creates the list on first call and returns the field itself; with no setter, callers fill it
	// by adding to the returned list.
	public List<StateAfterWordQType> getStateAfterWordQType() {
		if (stateAfterWordQType == null) {
			stateAfterWordQType = new ArrayList<StateAfterWordQType>();
		}
		return this.stateAfterWordQType;
	}

	// Created and returned the same way as the StateAfterWordQType list above.
	public List<FiniteStatesQType> getFiniteStatesQType() {
		if (finiteStatesQType == null) {
			finiteStatesQType = new ArrayList<FiniteStatesQType>();
		}
		return this.finiteStatesQType;
	}

	public String getAutomaton() {
		return automaton;
	}

	public void setAutomaton(String value) {
		this.automaton = value;
	}

	public int getTrueAnswerIndex() {
		return trueAnswerIndex;
	}

	public void setTrueAnswerIndex(int value) {
		this.trueAnswerIndex = value;
	}

}
