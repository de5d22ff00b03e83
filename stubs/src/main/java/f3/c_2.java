package f3;

/** Stand-in for the Play services connection callbacks that MultiEventListener forwards to. */
public interface c_2 {
    void b0(int cause);

    void e0();
}
