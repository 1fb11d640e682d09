// Stub for Glide RequestOptions under its shrunk name: the constructor
package K1;

public class f_2 {
}
