/*
 * JAXB registry with one no-argument factory method for each of the nine mapped classes in this
 * package; each method returns a new empty instance. A JAXBContext built for this package finds
 * the classes through this registry.
 */
package sk.eltero.automaty.testing.generated;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public ObjectFactory() {
	}

	public DeterministicQType createDeterministicQType() {
		return new DeterministicQType();
	}

	public FiniteStatesQType createFiniteStatesQType() {
		return new FiniteStatesQType();
	}

	public Question createQuestion() {
		return new Question();
	}

	public WordReadContent createWordReadContent() {
		return new WordReadContent();
	}

	public WordAcceptedQType createWordAcceptedQType() {
		return new WordAcceptedQType();
	}

	public WrongAnswer createWrongAnswer() {
		return new WrongAnswer();
	}

	public Test createTest() {
		return new Test();
	}

	public InitialTapeContent createInitialTapeContent() {
		return new InitialTapeContent();
	}

	public StateAfterWordQType createStateAfterWordQType() {
		return new StateAfterWordQType();
	}

}
