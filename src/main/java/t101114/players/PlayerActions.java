/*
 * Names the ten actions a player can take, from attacking runs to covering goal.
 */
package t101114.players;

public enum PlayerActions {
	CorrerAlAtaque,
	CorrerADefensa,
	CorrerHaciaBalon,
	ChutarAPuerta,
	Chutar,
	BloquearContrario,
	Desbloquearse,
	IrAPosicionDeEspera,
	Desmarcarse,
	TaparPorteria;
}
