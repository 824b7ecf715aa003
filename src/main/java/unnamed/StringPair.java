/*
 * Mutable pair of two strings: getFirst/setFirst access public x, and getSecond/setSecond access
 * public y.
 */
package unnamed;

public class StringPair {
    public String x;
    public String y;

    public StringPair(String x, String y){
        this.x = x;
        this.y = y;
    }

    public String getFirst(){
        return x;
    }

    public void setFirst(String x){
        this.x = x;
    }

    public String getSecond(){
        return y;
    }

    public void setSecond(String y){
        this.y = y;
    }
}
