package unnamed;

public class IntBytes {
    /***
     * int  to 4 bytes array
     * @param n: int
     * @return bytes: byte[4]
     */
    public static byte[] intToBytes(int n) {
        byte[] b = new byte[4];
        b[3] = (byte) (n % 256);
        b[2] = (byte) ((n >> 8) % 256);
        b[1] = (byte) ((n >> 8 >> 8) % 256);
        b[0] = (byte) ((n >> 8 >> 8 >> 8) % 256);
        return b;
    }

    /***
     * write int into the byte[]
     * @param  num int
     * @param  bytes:bytes[4]
     * @return bytes the bytes whren int writed
     */
    public static byte[] writeIntInto(byte[] bytes, int num) {
        if (bytes.length == 4) {
            bytes[3] = (byte) (num % 256);
            bytes[2] = (byte) ((num >> 8) % 256);
            bytes[1] = (byte) ((num >> 8 >> 8) % 256);
            bytes[0] = (byte) ((num >> 8 >> 8 >> 8) % 256);
            return bytes;
        }
        return null;
    }
}
