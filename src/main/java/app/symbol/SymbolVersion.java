/*
 * Holds a fixed table of thirty symbol versions, each with its overall size, data region size and
 * error-correction block layout. The constructor derives totalCodewords from the block layout, so
 * every entry in VERSIONS carries its codeword count without recomputation. Versions 1 to 24 are
 * square and 25 to 30 rectangular, and VERSIONS[i] always has version number i + 1.
 */
package app.symbol;

public final class SymbolVersion {
    /**
     * Number from 1 to 30 in VERSIONS; also the whole text of toString.
     */
    public final int version;
    /**
     * Overall symbol height and width, equal for versions 1 to 24.
     */
    public final int symbolSizeRows;
    public final int symbolSizeColumns;
    /**
     * Size of one data region, which can be much smaller than the symbol: version 10 is 32 by 32
     * with a 14 by 14 region.
     */
    public final int dataRegionSizeRows;
    public final int dataRegionSizeColumns;
    public final EcBlocks ecBlocks;
    /**
     * Data plus error-correction codewords over all blocks, computed once in the constructor.
     */
    public final int totalCodewords;

    /**
     * Ordered by version number. Versions 1 to 24 grow from 10 to 144 per side, and 25 to 30 run
     * from 8 by 18 to 16 by 48; only version 24 splits its blocks into two groups.
     */
    public static final SymbolVersion[] VERSIONS = {
            new SymbolVersion(1, 10, 10, 8, 8,
                    new EcBlocks(5, new EcBlock(1, 3))),
            new SymbolVersion(2, 12, 12, 10, 10,
                    new EcBlocks(7, new EcBlock(1, 5))),
            new SymbolVersion(3, 14, 14, 12, 12,
                    new EcBlocks(10, new EcBlock(1, 8))),
            new SymbolVersion(4, 16, 16, 14, 14,
                    new EcBlocks(12, new EcBlock(1, 12))),
            new SymbolVersion(5, 18, 18, 16, 16,
                    new EcBlocks(14, new EcBlock(1, 18))),
            new SymbolVersion(6, 20, 20, 18, 18,
                    new EcBlocks(18, new EcBlock(1, 22))),
            new SymbolVersion(7, 22, 22, 20, 20,
                    new EcBlocks(20, new EcBlock(1, 30))),
            new SymbolVersion(8, 24, 24, 22, 22,
                    new EcBlocks(24, new EcBlock(1, 36))),
            new SymbolVersion(9, 26, 26, 24, 24,
                    new EcBlocks(28, new EcBlock(1, 44))),
            new SymbolVersion(10, 32, 32, 14, 14,
                    new EcBlocks(36, new EcBlock(1, 62))),
            new SymbolVersion(11, 36, 36, 16, 16,
                    new EcBlocks(42, new EcBlock(1, 86))),
            new SymbolVersion(12, 40, 40, 18, 18,
                    new EcBlocks(48, new EcBlock(1, 114))),
            new SymbolVersion(13, 44, 44, 20, 20,
                    new EcBlocks(56, new EcBlock(1, 144))),
            new SymbolVersion(14, 48, 48, 22, 22,
                    new EcBlocks(68, new EcBlock(1, 174))),
            new SymbolVersion(15, 52, 52, 24, 24,
                    new EcBlocks(42, new EcBlock(2, 102))),
            new SymbolVersion(16, 64, 64, 14, 14,
                    new EcBlocks(56, new EcBlock(2, 140))),
            new SymbolVersion(17, 72, 72, 16, 16,
                    new EcBlocks(36, new EcBlock(4, 92))),
            new SymbolVersion(18, 80, 80, 18, 18,
                    new EcBlocks(48, new EcBlock(4, 114))),
            new SymbolVersion(19, 88, 88, 20, 20,
                    new EcBlocks(56, new EcBlock(4, 144))),
            new SymbolVersion(20, 96, 96, 22, 22,
                    new EcBlocks(68, new EcBlock(4, 174))),
            new SymbolVersion(21, 104, 104, 24, 24,
                    new EcBlocks(56, new EcBlock(6, 136))),
            new SymbolVersion(22, 120, 120, 18, 18,
                    new EcBlocks(68, new EcBlock(6, 175))),
            new SymbolVersion(23, 132, 132, 20, 20,
                    new EcBlocks(62, new EcBlock(8, 163))),
            new SymbolVersion(24, 144, 144, 22, 22,
                    new EcBlocks(62, new EcBlock(8, 156), new EcBlock(2, 155))),
            new SymbolVersion(25, 8, 18, 6, 16,
                    new EcBlocks(7, new EcBlock(1, 5))),
            new SymbolVersion(26, 8, 32, 6, 14,
                    new EcBlocks(11, new EcBlock(1, 10))),
            new SymbolVersion(27, 12, 26, 10, 24,
                    new EcBlocks(14, new EcBlock(1, 16))),
            new SymbolVersion(28, 12, 36, 10, 16,
                    new EcBlocks(18, new EcBlock(1, 22))),
            new SymbolVersion(29, 16, 36, 14, 16,
                    new EcBlocks(24, new EcBlock(1, 32))),
            new SymbolVersion(30, 16, 48, 14, 22,
                    new EcBlocks(28, new EcBlock(1, 49)))};

    /**
     * The codeword count comes from ecBlocks rather than from a parameter, so a table entry cannot
     * state a total that disagrees with its blocks.
     */
    public SymbolVersion(int versionNumber,
                         int symbolSizeRows,
                         int symbolSizeColumns,
                         int dataRegionSizeRows,
                         int dataRegionSizeColumns,
                         EcBlocks ecBlocks) {
        this.version = versionNumber;
        this.symbolSizeRows = symbolSizeRows;
        this.symbolSizeColumns = symbolSizeColumns;
        this.dataRegionSizeRows = dataRegionSizeRows;
        this.dataRegionSizeColumns = dataRegionSizeColumns;
        this.ecBlocks = ecBlocks;
        // Calculate the total number of codewords
        int total = 0;
        int ecCodewords = ecBlocks.codewordsPerBlock;
        EcBlock[] ecbArray = ecBlocks.blocks;
        // Each group adds count blocks of dataCodewords plus the shared error-correction count:
        // version 1 gives 1 * (3 + 5) = 8, and version 24 gives 8 * (156 + 62) + 2 * (155 + 62) =
        // 1744 + 434 = 2178.
        for (EcBlock ecBlock : ecbArray) {
            total += ecBlock.count * (ecBlock.dataCodewords + ecCodewords);
        }
        this.totalCodewords = total;
    }

    /**
     * Prints only the number, for example 24.
     */
    @Override
    public String toString() {
        return String.valueOf(version);
    }

    /**
     * Error-correction codewords per block, shared by every group, plus one or two groups of
     * blocks.
     */
    public static final class EcBlocks {
        public final int codewordsPerBlock;
        public final EcBlock[] blocks;

        public EcBlocks(int ecCodewordsPerBlock, EcBlock ecBlock) {
            this.codewordsPerBlock = ecCodewordsPerBlock;
            this.blocks = new EcBlock[]{ecBlock};
        }

        /**
         * Two-group form, used in the table only by version 24.
         */
        public EcBlocks(int ecCodewordsPerBlock, EcBlock ecBlock1, EcBlock ecBlock2) {
            this.codewordsPerBlock = ecCodewordsPerBlock;
            this.blocks = new EcBlock[]{ecBlock1, ecBlock2};
        }
    }

    /**
     * A group of count blocks, each carrying dataCodewords data codewords: EcBlock(4, 92) in
     * version 17 adds 4 * (92 + 36) = 512 codewords.
     */
    public static final class EcBlock {
        public final int count;
        public final int dataCodewords;

        public EcBlock(int count, int dataCodewords) {
            this.count = count;
            this.dataCodewords = dataCodewords;
        }
    }
}
