/*
 * Holds a default keyline state plus left and right sequences of states, and blends between
 * neighbouring states by a progress value. The constructor derives each side's total step size and
 * precomputes cumulative step offsets; interpolate uses them to pick a side, find the two states
 * around the progress and blend their keylines one by one. moveKeyline is a separate static helper
 * that rebuilds one state with a keyline moved and every keyline repositioned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KeylineStateList {
    public final KeylineState defaultState;
    public final float leftStepSize;
    public final float[] leftStepOffsets;
    public final List leftStates;
    public final float rightStepSize;
    public final float[] rightStepOffsets;
    public final List rightStates;


    public KeylineStateList(KeylineState defaultState, ArrayList leftStates, ArrayList rightStates) {
        this.defaultState = defaultState;
        this.leftStates = Collections.unmodifiableList(leftStates);
        this.rightStates = Collections.unmodifiableList(rightStates);

        // Each side's step size is how far its outer keyline moves between the default state and
        // the state Config.elementFromEnd(1, ...) picks: the first keyline on the left, the last
        // keyline on the right.
        float leftSize = ((KeylineState) Config.elementFromEnd(1, leftStates)).firstKeyline().loc - this.defaultState.firstKeyline().loc;
        this.leftStepSize = leftSize;
        float rightSize = this.defaultState.lastKeyline().loc - ((KeylineState) Config.elementFromEnd(1, rightStates)).lastKeyline().loc;
        this.rightStepSize = rightSize;

        this.leftStepOffsets = computeStepOffsets(leftSize, leftStates, true);
        this.rightStepOffsets = computeStepOffsets(rightSize, rightStates, false);
    }

    // Cumulative fraction of the total step size reached at each state; the last one is always 1.
    public static float[] computeStepOffsets(float stepSize, ArrayList states, boolean left) {
        int stateCount = states.size();
        float[] stepOffsetArray = new float[stateCount];

        // Index 0 stays 0; each later entry adds the distance between neighbouring states, divided
        // by stepSize, to the previous entry. With stepSize 30 and left first-keyline locs 0, 10,
        // 30 the offsets are 0, 0.333, 1. One state gives {0}; no states give an empty array.
        for(int i = 1; i < stateCount; ++i) {
            int prevIndex = i - 1;
            KeylineState prevState = (KeylineState)states.get(prevIndex);
            KeylineState currState = (KeylineState)states.get(i);
            float prevOffset = left ? ((KeylineState)currState).firstKeyline().loc - ((KeylineState)prevState).firstKeyline().loc : ((KeylineState)prevState).lastKeyline().loc - ((KeylineState)currState).lastKeyline().loc;
            prevOffset /= stepSize;
            if (i == stateCount - 1) {
                prevOffset = 1.0F;
            } else {
                prevOffset += (stepOffsetArray)[prevIndex];
            }
            stepOffsetArray[i] = prevOffset;
        }

        return stepOffsetArray;
    }

    /**
     * Returns a new state with the keyline at fromIndex moved to toIndex, counted after the
     * removal; the state's list is copied, not changed. Old locations are dropped: keylines are
     * laid end to end from toPos, each centred half its maskedItemSize past the running edge, so
     * sizes 100 and 50 from toPos 0 give centres 50 and 125. Indices from firstFocalKeylineIndex
     * to lastFocalKeylineIndex inclusive are marked focal.
     */
    public static KeylineState moveKeyline(KeylineState keylineState, int fromIndex, int toIndex, float toPos, int firstFocalKeylineIndex, int lastFocalKeylineIndex, float searchMode) {
        Keyline fromKeyline;

        List keylines = new ArrayList(keylineState.keylines);
        fromKeyline = (Keyline)keylines.get(fromIndex);
        keylines.remove(fromIndex);
        keylines.add(toIndex, fromKeyline);
        KeylineStateBuilder builder = new KeylineStateBuilder(keylineState.itemSize, searchMode);
        int i = 0;
        float shift = toPos;
        while(i < keylines.size()) {
            Keyline key = (Keyline)keylines.get(i);
            float keyCenterX = key.maskedItemSize / 2.0F + shift;
            boolean isFocal = i >= firstFocalKeylineIndex && i <= lastFocalKeylineIndex;
            builder.addKeyline(keyCenterX, key.mask, key.maskedItemSize, isFocal, key.isAnchor, key.cutoff);
            shift += key.maskedItemSize;
            i++;
        }
        return builder.build();
    }





    /**
     * Progress below leftStepSize + leftPadding blends left states, progress above rightPadding -
     * rightStepSize blends right states, and anything else, either threshold exactly included,
     * returns defaultState itself. The left test runs first, so it wins where the two bands
     * overlap.
     */
    public final KeylineState interpolate(float progress, float leftPadding, float rightPadding) {
        int keylineIndex = 0;
        float leftThreshold = this.leftStepSize + leftPadding;
        float rightThreshold = rightPadding - this.rightStepSize;
        float stepProgress;
        List states;
        float[] stepOffsets;
        if (progress < leftThreshold) {
            stepProgress = LerpUtils.mapRange(1.0F, 0.0F, leftPadding, leftThreshold, progress);
            states = this.leftStates;
            stepOffsets = this.leftStepOffsets;
        } else {
            if (!(progress > rightThreshold)) {
                return this.defaultState;
            }
            stepProgress = LerpUtils.mapRange(0.0F, 1.0F, rightThreshold, rightPadding, progress);
            states = this.rightStates;
            stepOffsets = this.rightStepOffsets;
        }

        // Find the pair of states around the step progress and the fraction between them.
        int stateCount = states.size();
        float previousOffset = stepOffsets[0];
        int stateIndex = 1;
        float[] range;
        // Scans for the first offset at or above stepProgress and records the fraction between it
        // and the previous offset plus both state indices. With offsets 0, 0.333, 1 and
        // stepProgress 0.5 the pair is states 1 and 2. If no offset is reached, or there is a
        // single state, it falls back to state 0 at fraction 0.
        while (true) {
            if (stateIndex >= stateCount) {
                range = new float[]{0.0F, 0.0F, 0.0F};
                break;
            }
            float currentOffset = stepOffsets[stateIndex];
            if (stepProgress <= currentOffset) {
                range = new float[]{LerpUtils.mapRange(0.0F, 1.0F, previousOffset, currentOffset, stepProgress), stateIndex - 1, stateIndex};
                break;
            }
            stateIndex++;
            previousOffset = currentOffset;
        }

        KeylineState keylineStateBegin = (KeylineState) states.get((int) range[1]);
        KeylineState keylineStateEnd = (KeylineState) states.get((int) range[2]);
        float fraction = range[0];
        List keylineList;

        // Keylines are paired by index, so both states must share itemSize and keyline count;
        // otherwise an IllegalArgumentException is thrown.
        if (keylineStateBegin.itemSize != keylineStateEnd.itemSize) {
            throw new IllegalArgumentException("Keylines being linearly interpolated must have the same item size.");
        } else {
            List beginKeylines = keylineStateBegin.keylines;
            int interpolatedKeylineCount = beginKeylines.size();
            List endKeylines = keylineStateEnd.keylines;
            if (interpolatedKeylineCount != endKeylines.size()) {
                throw new IllegalArgumentException("Keylines being linearly interpolated must have the same number of keylines.");
            } else {
                ArrayList interpolatedKeyLines = new ArrayList();

                for (; keylineIndex < beginKeylines.size(); keylineIndex += 1) {
                    Keyline keylineBegin = (Keyline)beginKeylines.get(keylineIndex);
                    Keyline keylineEnd = (Keyline)endKeylines.get(keylineIndex);
                    // loc, locOffset, mask and maskedItemSize are blended; the last two arguments
                    // are fixed at false and 0 rather than taken from either state.
                    interpolatedKeyLines.add(
                            new Keyline(LerpUtils.lerp(keylineBegin.loc, keylineEnd.loc, fraction),
                                    LerpUtils.lerp(keylineBegin.locOffset, keylineEnd.locOffset, fraction),
                                    LerpUtils.lerp(keylineBegin.mask, keylineEnd.mask, fraction),
                                    LerpUtils.lerp(keylineBegin.maskedItemSize, keylineEnd.maskedItemSize, fraction),
                                    false,
                                    0.0F));
                }
                keylineList = interpolatedKeyLines;
                int rawFirstFocalIndex = keylineStateBegin.firstFocalIndex;
                int rawLastFocalIndex = keylineStateBegin.lastFocalIndex;

                // Focal indices are blended as integers with lerpInt between the begin and end
                // states' values.
                int interpolatedFirstFocalIndex = LerpUtils.lerpInt(rawFirstFocalIndex, fraction, keylineStateEnd.firstFocalIndex);
                int interpolatedLastFocalIndex = LerpUtils.lerpInt(rawLastFocalIndex, fraction, keylineStateEnd.lastFocalIndex);

                KeylineState interpolatedKeylineState = new KeylineState(keylineStateBegin.itemSize, keylineList, interpolatedFirstFocalIndex, interpolatedLastFocalIndex);
                return interpolatedKeylineState;
            }
        }
    }

}
