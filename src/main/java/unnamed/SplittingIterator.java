/*
 * Splits a character sequence lazily at positions found by indexIn on the splitter's target, and
 * trims characters the trimmer matches from both ends of each piece. Once the limit counter
 * reaches 1, the piece runs to the end of the input. hasNext computes the next piece once and
 * caches it in nextValue; next hands it out and sets state 2, so the following hasNext computes
 * again. omitEmptyStrings is always false here, so empty pieces are kept.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplittingIterator implements Iterator {

    public final Dispatcher splitter;
    public final CharSequence toSplit;
    public final CoroutineUtils trimmer;
    public final boolean omitEmptyStrings;

    /**
     * state is 1 once a piece is cached, 3 once the input is used up, 2 at the start and after
     * next consumes a piece, and 4 while a piece is being computed.
     */
    public int state = 2;
    public String nextValue;
    public int offset = 0;
    public int limit;

    public SplittingIterator(Dispatcher splitter, FolderItem splittable, CharSequence toSplit) {
        this.splitter = splitter;
        this.trimmer = (CoroutineUtils) splittable.trimmer;
        this.omitEmptyStrings = false;
        this.limit = splittable.limit;
        this.toSplit = toSplit;
    }

    @Override
    public final boolean hasNext() {
        // Finding state 4 here means an earlier computation never reached its end.
        if (this.state == 4)
            throw new IllegalStateException();
        switch (Config.ordinal(this.state)) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                this.state = 4;

                String next;
                int start = this.offset;

                while (true) {
                    // An offset of -1 marks that the whole input has been handed out.
                    if (offset == -1) {
                        this.state = 3;
                        next = null;
                        break;
                    }

                    int end;
                    int separatorPosition = ((CoroutineUtils) splitter.target).indexIn(toSplit, offset);

                    // With no separator, the rest of the input becomes the piece. A separator
                    // gives a piece ending just before it, and the next search starts one past it.
                    // Example: "a," yields "a" and then a trailing empty piece, and an empty input
                    // yields one empty piece.
                    if (separatorPosition == -1) {
                        end = toSplit.length();
                        offset = -1;
                    } else {
                        end = separatorPosition;
                        offset = separatorPosition + 1;
                    }

                    // When the next offset would equal start, the search steps one character
                    // forward and tries again, and stops once it passes the end.
                    if (offset == start) {
                        ++offset;
                        if (offset > toSplit.length())
                            offset = -1;
                        continue;
                    }

                    // Trims from both ends; for example, "  a b " with a space trimmer becomes "a
                    // b".
                    while (start < end && trimmer.matches(toSplit.charAt(start)))
                        ++start;
                    while (end > start && this.trimmer.matches(this.toSplit.charAt(end - 1)))
                        --end;

                    if (omitEmptyStrings && start == end) {
                        start = offset;
                        continue;
                    }

                    // At limit 1 the piece runs to the end of the input with only trailing
                    // trimming. Example: limit 2 on "a,b,c" split at ',' decrements to 1 on "a",
                    // then returns "b,c" and ends. A starting limit of 0 or less keeps
                    // decrementing and never reaches 1.
                    if (limit == 1) {
                        end = toSplit.length();
                        offset = -1;
                        while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
                            --end;
                        }
                    } else {
                        --limit;
                    }

                    next = this.toSplit.subSequence(start, end).toString();
                    break;
                }
                this.nextValue = next;
                // Only the exhausted branch sets state 3, and there nextValue is null.
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        // Calls hasNext itself, so next works without a prior hasNext call.
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            this.state = 2;
            String result = this.nextValue;
            this.nextValue = null;
            return result;
        }
    }

    @Override
    public final void remove() {
        // Removing is not supported; the iterator is read-only.
        throw new UnsupportedOperationException();
    }

}
