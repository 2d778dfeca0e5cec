/*
 * Holds one player's progression state: spendable points, four attribute levels, an XP progress
 * counter, a running total, the last rewarded day, and one XP counter per profession. saveNBTData
 * writes the state to a tag and loadNBTData reads it back under the same keys. copyFrom duplicates
 * the state field by field between two instances. No setter or add method checks ranges or
 * overflow, so callers keep any limits themselves.
 */
package veldedor.attribute;

import net.minecraft.nbt.CompoundTag;

/**
 * Per-player data. The four attributes start at 1, and points, XP progress and profession XP
 * start at 0.
 */
public class PlayerAttributes {

    private int pontos = 0;
    /**
     * These ints are separate from the attributes registered in ModAttributes; nothing in this
     * class links them or applies that 1 to 100 range.
     */
    private int forca = 1;
    private int resistencia = 1;
    private int conhecimento = 1;
    private int destreza = 1;
    private int xpProgresso = 0;
    private int totalGanhos = 0;
    // Último dia de aniversário premiado; o dia 0 nunca é premiado
    private int ultimoDiaPremiado = 0;

    // Progresso de XP por Profissão
    private int xpMiningGanha = 0;
    private int xpFarmingGanha = 0;
    private int xpHuntingGanha = 0;
    private int xpLoggingGanha = 0;
    private int xpDiggingGanha = 0;
    private int xpFishingGanha = 0;
    private int xpRaidingGanha = 0;
    private int xpBuildingGanha = 0;

    /**
     * Copies all sixteen fields. A field added to the class must also be added here and in both
     * NBT methods, or it falls back to its starting value.
     */
    public void copyFrom(PlayerAttributes source) {
        this.pontos = source.pontos;
        this.forca = source.forca;
        this.resistencia = source.resistencia;
        this.conhecimento = source.conhecimento;
        this.destreza = source.destreza;
        this.xpProgresso = source.xpProgresso;
        this.totalGanhos = source.totalGanhos;
        this.ultimoDiaPremiado = source.ultimoDiaPremiado;

        // Profession counters are copied too, so the copy keeps the same profession XP until
        // zerarLimites runs on it.
        this.xpMiningGanha = source.xpMiningGanha;
        this.xpFarmingGanha = source.xpFarmingGanha;
        this.xpHuntingGanha = source.xpHuntingGanha;
        this.xpLoggingGanha = source.xpLoggingGanha;
        this.xpDiggingGanha = source.xpDiggingGanha;
        this.xpFishingGanha = source.xpFishingGanha;
        this.xpRaidingGanha = source.xpRaidingGanha;
        this.xpBuildingGanha = source.xpBuildingGanha;
    }

    /**
     * The NBT keys must match loadNBTData exactly. The profession keys drop the "Ganha" suffix
     * used in the field names, and xpProgresso is stored under "kills".
     */
    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128405_("pontos", pontos);
        nbt.m_128405_("forca", forca);
        nbt.m_128405_("resistencia", resistencia);
        nbt.m_128405_("conhecimento", conhecimento);
        nbt.m_128405_("destreza", destreza);
        nbt.m_128405_("kills", xpProgresso);
        nbt.m_128405_("totalGanhos", totalGanhos);
        nbt.m_128405_("ultimoDiaPremiado", ultimoDiaPremiado);

        // Profession counters are written after the core fields; the order does not matter,
        // because each value is read back by its key.
        nbt.m_128405_("xpMining", xpMiningGanha);
        nbt.m_128405_("xpFarming", xpFarmingGanha);
        nbt.m_128405_("xpHunting", xpHuntingGanha);
        nbt.m_128405_("xpLogging", xpLoggingGanha);
        nbt.m_128405_("xpDigging", xpDiggingGanha);
        nbt.m_128405_("xpFishing", xpFishingGanha);
        nbt.m_128405_("xpRaiding", xpRaidingGanha);
        nbt.m_128405_("xpBuilding", xpBuildingGanha);
    }

    /**
     * Assigns each field straight from its key with no clamping, so the starting values declared
     * above remain only on instances that are never loaded.
     */
    public void loadNBTData(CompoundTag nbt) {
        pontos = nbt.m_128451_("pontos");
        forca = nbt.m_128451_("forca");
        resistencia = nbt.m_128451_("resistencia");
        conhecimento = nbt.m_128451_("conhecimento");
        destreza = nbt.m_128451_("destreza");
        xpProgresso = nbt.m_128451_("kills");
        totalGanhos = nbt.m_128451_("totalGanhos");
        ultimoDiaPremiado = nbt.m_128451_("ultimoDiaPremiado");

        xpMiningGanha = nbt.m_128451_("xpMining");
        xpFarmingGanha = nbt.m_128451_("xpFarming");
        xpHuntingGanha = nbt.m_128451_("xpHunting");
        xpLoggingGanha = nbt.m_128451_("xpLogging");
        xpDiggingGanha = nbt.m_128451_("xpDigging");
        xpFishingGanha = nbt.m_128451_("xpFishing");
        xpRaidingGanha = nbt.m_128451_("xpRaiding");
        xpBuildingGanha = nbt.m_128451_("xpBuilding");
    }

    // Getters e Setters
    public int getPontos() { return pontos; }
    /**
     * setPontos replaces the count while addPontos adds to it; for example, 3 points then
     * addPontos(2) gives 5, and addPontos(-5) from there gives 0.
     */
    public void setPontos(int pontos) { this.pontos = pontos; }
    public void addPontos(int pontos) { this.pontos += pontos; }

    public int getForca() { return forca; }
    public void setForca(int forca) { this.forca = forca; }

    public int getResistencia() { return resistencia; }
    public void setResistencia(int resistencia) { this.resistencia = resistencia; }

    public int getConhecimento() { return conhecimento; }
    public void setConhecimento(int conhecimento) { this.conhecimento = conhecimento; }

    public int getDestreza() { return destreza; }
    public void setDestreza(int destreza) { this.destreza = destreza; }

    public int getXpProgresso() { return xpProgresso; }
    public void setXpProgresso(int xp) { this.xpProgresso = xp; }

    public int getTotalGanhos() { return totalGanhos; }
    public void setTotalGanhos(int total) { this.totalGanhos = total; }

    public int getUltimoDiaPremiado() { return ultimoDiaPremiado; }
    public void setUltimoDiaPremiado(int dia) { this.ultimoDiaPremiado = dia; }

    // --- Getters e Setters de Profissão ---

    public int getXpMiningGanha() { return xpMiningGanha; }
    public void setXpMiningGanha(int v) { this.xpMiningGanha = v; }
    /**
     * Each add method sums into its counter with no cap; for example, 40 mining XP then
     * addXpMining(15) gives 55, until zerarLimites sets it back to 0.
     */
    public void addXpMining(int v) { this.xpMiningGanha += v; }

    public int getXpFarmingGanha() { return xpFarmingGanha; }
    public void setXpFarmingGanha(int v) { this.xpFarmingGanha = v; }
    public void addXpFarming(int v) { this.xpFarmingGanha += v; }

    public int getXpHuntingGanha() { return xpHuntingGanha; }
    public void setXpHuntingGanha(int v) { this.xpHuntingGanha = v; }
    public void addXpHunting(int v) { this.xpHuntingGanha += v; }

    public int getXpLoggingGanha() { return xpLoggingGanha; }
    public void setXpLoggingGanha(int v) { this.xpLoggingGanha = v; }
    public void addXpLogging(int v) { this.xpLoggingGanha += v; }

    public int getXpDiggingGanha() { return xpDiggingGanha; }
    public void setXpDiggingGanha(int v) { this.xpDiggingGanha = v; }
    public void addXpDigging(int v) { this.xpDiggingGanha += v; }

    public int getXpFishingGanha() { return xpFishingGanha; }
    public void setXpFishingGanha(int v) { this.xpFishingGanha = v; }
    public void addXpFishing(int v) { this.xpFishingGanha += v; }

    public int getXpRaidingGanha() { return xpRaidingGanha; }
    public void setXpRaidingGanha(int v) { this.xpRaidingGanha = v; }
    public void addXpRaiding(int v) { this.xpRaidingGanha += v; }

    public int getXpBuildingGanha() { return xpBuildingGanha; }
    public void setXpBuildingGanha(int v) { this.xpBuildingGanha = v; }
    public void addXpBuilding(int v) { this.xpBuildingGanha += v; }

    /**
     * Resets only the per-profession XP counters. Points, attributes, xpProgresso and totalGanhos
     * are left unchanged.
     */
    public void zerarLimites() {
        xpMiningGanha = 0;
        xpFarmingGanha = 0;
        xpHuntingGanha = 0;
        xpLoggingGanha = 0;
        xpDiggingGanha = 0;
        xpFishingGanha = 0;
        xpRaidingGanha = 0;
        xpBuildingGanha = 0;
    }
}
