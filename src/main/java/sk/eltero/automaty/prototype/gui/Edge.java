/*
 * Plain holder for a named edge from one int endpoint to another.
 */
package sk.eltero.automaty.prototype.gui;

public class Edge {
    /**
     * Package-private fields, so classes in this package can change them without the setters.
     */
    String meno;
    int from;
    int to;

 public Edge(String meno, int from, int to) {
     this.from=from;
     this.to=to;
     this.meno=meno;
 }
    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getMeno() {
        return meno;
    }

    public void setMeno(String meno) {
        this.meno = meno;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

}
