package entities;

/**
 * The Space level's enemy: a CaveBoss that is there from the start, so it moves and fires at once.
 * CaveBoss already gives it the Space level's health.
 */
public class EvilShip extends CaveBoss {

	public EvilShip(int _x, int _y) {
		super(_x, _y);
		isBossHere = true;
	}
}
