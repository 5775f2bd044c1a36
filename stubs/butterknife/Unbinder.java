// Stand-in for ButterKnife (7.x and 10.x binding APIs), written from this app's calls.
package butterknife;

/** Undoes one binding: the generated _ViewBinding classes implement it. */
public interface Unbinder {
    void unbind();

    /** Returned when a target has no binding class. */
    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
