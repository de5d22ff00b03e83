package g3;

/** Stand-in for the Play services connection callbacks: suspended (b0), connected (e0). */
public interface b_2 {
    void b0(int cause);

    void e0();
}
