package unnamed;

/**
 * Ranks one track against a query; in compareWith each later field only breaks ties left by the
 * earlier ones.
 */
public final class CandidateRank implements Comparable {
    public final boolean allSelected;
    public final boolean isDefaultSelected;
    public final boolean isForcedSelected;
    public final int trackType;
    public final int tokenScore;
    public final int matchingFlagCount;
    public final boolean needsHdrStatic;
    public final int bitrate;
    public final boolean isMatch;

    public CandidateRank(TrackFormat format, CandidateQuery query, int trackIndex, String selectedToken) {
        this.allSelected = IntArrayHolder.isSelectedIndex(trackIndex, false);
        // x ^ -1 equals ~x, so flags in query.excludedFlags are cleared before bit 1 (default) and
        // bit 2 (forced) are read.
        int maskedSelectionFlags = format.selectionFlags & (query.excludedFlags ^ -1);
        this.isDefaultSelected = (maskedSelectionFlags & 1) != 0;
        this.isForcedSelected = (maskedSelectionFlags & 2) != 0;
        ReadOnlyList qualityScoreList = query.tokens;

        // without tokens, the empty token is scored instead
        if (qualityScoreList.isEmpty()) {
            qualityScoreList = ReadOnlyList.of("");
        }

        int qualityScore = 0;
        int tokenScore;
        // Finds the first token with a positive score. E.g. tokens [a, b] where only b scores 3
        // gives trackType 1 and tokenScore 3; no match gives Integer.MAX_VALUE and 0.
        while (true) {
            if (qualityScore >= qualityScoreList.size()) {
                qualityScore = Integer.MAX_VALUE;
                tokenScore = 0;
                break;
            }
            tokenScore = IntArrayHolder.scoreToken(format, (String) qualityScoreList.get(qualityScore), query.matchOptions);
            if (tokenScore > 0) {
                break;
            }
            qualityScore++;
        }

        this.trackType = qualityScore;
        this.tokenScore = tokenScore;
        int i = format.roleFlags;
        this.matchingFlagCount = Integer.bitCount(query.includedFlags & i);
        // True when role bit 64 or bit 1024 is set (1088 = 1024 + 64).
        this.needsHdrStatic = (i & 1088) != 0;
        this.bitrate = IntArrayHolder.scoreToken(format, selectedToken, IntArrayHolder.parseNumber(selectedToken) == null);
        // && binds tighter than ||: flag matches count only with no query tokens, and forced
        // selection counts only with a positive bitrate score.
        this.isMatch = tokenScore > 0 || query.tokens.isEmpty() && matchingFlagCount > 0 || this.isDefaultSelected || this.isForcedSelected && this.bitrate > 0;
    }

    public final int compareWith(CandidateRank other) {
        ComparisonStart start = Comparison.start;
        boolean otherAllSelected = other.allSelected;
        Comparison bySelection = start.compareBoolean(this.allSelected, otherAllSelected);
        Integer index = this.trackType;
        Integer otherIndex = other.trackType;
        NaturalOrder natural = OrderConstants.NATURAL;
        ReverseOrder reverse = ReverseOrder.INSTANCE;
        // Reverse order, so a lower token index ranks higher.
        Comparison byIndex = bySelection.thenOrdered(index, otherIndex, reverse);
        int tokenScore = this.tokenScore;
        Comparison byScore = byIndex.thenInt(tokenScore, other.tokenScore);
        int matchingFlagCount = this.matchingFlagCount;
        Comparison chain = byScore.thenInt(matchingFlagCount, other.matchingFlagCount)
                .thenBoolean(this.isDefaultSelected, other.isDefaultSelected)
                .thenOrdered(this.isForcedSelected, other.isForcedSelected, tokenScore != 0 ? reverse : natural)
                .thenInt(this.bitrate, other.bitrate);
        // The needsHdrStatic tiebreak applies only when this candidate matches no included flags.
        return (matchingFlagCount == 0 ? chain.thenBooleanLast(this.needsHdrStatic, other.needsHdrStatic) : chain).result();
    }

    @Override
    public final int compareTo(Object obj) {
        return compareWith((CandidateRank) obj);
    }
}
