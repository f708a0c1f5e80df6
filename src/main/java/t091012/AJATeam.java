/*
 * Drives one player of a five-robot soccer team through the robot's sensor and steering API, with
 * one decision made per simulation step. Each step, inicializarStep reads the time, positions,
 * ball, goals, teammates and opponents into fields. TakeStep then picks behaviour from the player
 * number (0 to 4) and a running score, and the chosen action helpers set heading and speed or
 * kick. Ball-zone tests and most targets use global x, mirrored by the equipo sign. Configure must
 * reset score before the first step, because every step adds to it.
 */
package t091012;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

public class AJATeam extends ControlSystemSS{

	/**
	 * Local copy of pi, used to turn the degree constants below into radians.
	 */
	private static double pi=3.141592653589793;

	private Vec2 pelota,miPelota,miPos,miPorteria,suPorteria;
	private long ahora;
	private int quienSoy;
	private Vec2 misComp[];
	private Vec2 misOpos[];
	private int equipo;
	private int score;

	/**
	 * Global x limits of the danger zones, measured from the centre toward the team's own goal;
	 * beyond 0.9 is maximum danger.
	 */
	private static double FRONTERA_MAX_PELIGRO=0.9;
	private static double FRONTERA_PELIGRO=0.2;
	/**
	 * Once getTime passes this value while score is negative, TakeStep switches to the all-out
	 * defensive plan.
	 */
	private static int UMBRAL_TIEMPO= 40000;
	private static final double RADIO_PELOTA= 0.02;
	/**
	 * Used twice: as the half-width of the clearance behind the ball and, doubled, as
	 * robot-to-robot contact distance.
	 */
	private  double RADIO_ROBOT= 0.06;
	private static final double UMBRAL_CERCA= 0.10;
	/**
	 * Extra margin added to the robot and ball radii when deciding whether a robot is close enough
	 * to the ball to control it.
	 */
	private  double UMBRAL_POSESION=0.02;
	private static final double ANCHO_PORTERIA= 0.5;

	/**
	 * Reads every sensor value once per step so that all helpers in that step work from the same
	 * snapshot and the same timestamp.
	 */
	private void inicializarStep(){
		this.ahora=abstract_robot.getTime();
		this.miPos=abstract_robot.getPosition(ahora);
		this.miPorteria=abstract_robot.getOurGoal(ahora);
		// The goal vector is relative to the robot, so adding the position gives the goal's global
		// x; a goal at negative x marks the west team (equipo 1), otherwise east (-1). For
		// example, a robot at x -1.2 whose goal reads -0.17 gives -1.37, so it plays west.
		miPorteria.add(miPos);
		if(miPorteria.x<0) this.equipo=1;
		else this.equipo=-1;
		// add changed miPorteria in place, so the goal is read again to restore the robot-relative
		// vector used for headings.
		this.miPos=abstract_robot.getPosition(ahora);
		this.miPorteria=abstract_robot.getOurGoal(ahora);
		this.suPorteria=abstract_robot.getOpponentsGoal(ahora);
		this.quienSoy=abstract_robot.getPlayerNumber(ahora);
		this.miPelota=abstract_robot.getBall(ahora);
		// The ball is copied before adding the position, so miPelota stays robot-relative while
		// pelota holds global coordinates.
		this.pelota=new Vec2(miPelota.x,miPelota.y);
		pelota.add(miPos);
		this.misComp=abstract_robot.getTeammates(ahora);
		this.misOpos=abstract_robot.getOpponents(ahora);
		// Adds what getJustScored reports each step; the code treats a negative total as losing.
		this.score+=abstract_robot.getJustScored(ahora);
	}

    /**
     * Must run before TakeStep so that score starts from zero.
     */
    public void Configure()
    {
    	this.score=0;
    }

    public int TakeStep()
    {
        this.inicializarStep();

        // Losing late in the game: each role is given a defensive plan.
        if(score<0 && ahora>UMBRAL_TIEMPO){//hay que recuperar resultado. Regla: defender portería a toda costa. No juegas, defiendes.
        	if(soyPortero()){
        		if(enNoPeligro(pelota)){
        			this.irCentroCampo();
        			// When the ball is within 0.4 and on the team's own half, the keeper leaves
        			// the centre spot to deal with it. The call made after irCentroCampo sets
        			// heading and speed again.
        			if((miPelota.r<=0.4) && (pelota.x*equipo<=0)){
        				// The ball lies more than two robot radii behind the robot, toward its own
        				// goal; kicking now would push it toward that goal, so the robot swerves
        				// around it instead.
        				if(( (this.equipoOeste())&&(pelota.x+(2*RADIO_ROBOT)<miPos.x) ) || ( (this.equipoEste())&&(pelota.x-(2*RADIO_ROBOT)>miPos.x) )){
        					this.esquivaYProteje();
        				}
        				else this.chutarPelota();
        			}
        		}
        		if(enPeligro(pelota)){this.defenderPorteria();}
        		if(enMaximoPeligro(pelota)){
        			if(( (this.equipoOeste())&&(pelota.x+(2*RADIO_ROBOT)<miPos.x) ) || ( (this.equipoEste())&&(pelota.x-(2*RADIO_ROBOT)>miPos.x) )){
    					this.esquivaYProteje();
    				}
        			else this.chutarPelota();
        		}
        	}
        	if(soyDefensa1()){
        		// While the ball is not kickable, this defender chases it if an opponent is near
        		// it. It clears it if nobody is near, and pushes forward if a teammate is near it.
        		if(!abstract_robot.canKick(ahora)){//la obsesión es el balón; si lo tengo, procedo como un defensa.
        			if(this.hayOpCercaBalon()){
        				this.recuperarPelota();
        			}
        			if(this.nadieTienePelota()){
        				if(( (this.equipoOeste())&&(pelota.x+(2*RADIO_ROBOT)<miPos.x) ) || ( (this.equipoEste())&&(pelota.x-(2*RADIO_ROBOT)>miPos.x) )){
        					this.esquivaYProteje();
        				}
        				else this.chutarPelota();
        			}
        			if(this.hayCompCercaBalon()){
        				if (this.meHeChocado()) this.esquivar();
        				else this.irAPorteriaContraria();
        			}
        		}
        		// Kicks only when holding the ball, standing in either end zone (|x| > 0.9) and
        		// lined up with the opponent goal.
        		if(this.tengoBalon() && this.esta(miPos, "Area") && this.apuntoSuPorteria()) this.chutarPelota();
        			
        	}
        	if(soyDefensa2()){
        		if(!abstract_robot.canKick(ahora)){
        			this.irAPosicionDefensiva();
        			if(this.hayOpCercaBalon()){
        				this.recuperarPelota();
        			}
        			if(this.hayCompCercaBalon()){
        				if (this.meHeChocado()) this.esquivar();
        				else this.irAPorteriaContraria();
        			}
        		}
        		if(this.tengoBalon() && this.esta(miPos, "Area") && this.apuntoSuPorteria()) this.chutarPelota();
        	}
        	// Both forwards share one rule here: win the ball back on the team's own half and
        	// attack on the other half.
        	if(soyDelantero1() || soyDelantero2()){
        		if(this.esta(pelota, "miCampo")) this.recuperarPelota();
        		if(this.esta(pelota, "suCampo")) this.atacar();
        	}
        }
        
        // This is the exact negation of the earlier condition, so each step runs one of the two
        // plans and never both.
        if(score>=0 || ahora<=UMBRAL_TIEMPO){//no va del todo mal.
    		if(this.soyDefensa2()){

    			if(enNoPeligro(pelota)){
    				this.irAPosicionDefensiva();
    				if(this.esta(pelota, "MedioCampo")){
    					if(( (this.equipoOeste())&&(pelota.x+(2*RADIO_ROBOT)<miPos.x) ) || ( (this.equipoEste())&&(pelota.x-(2*RADIO_ROBOT)>miPos.x) )){
        					this.esquivaYProteje();
        				}
    					else this.chutarPelota();
    				}
    			}
    			if(enPeligro(pelota)){this.recuperarPelota();}
    			if(enMaximoPeligro(pelota)){
    				this.recuperarPelota();
    				if(this.tengoBalon() && this.apuntoSuPorteria()) this.chutarPelota();
    			}

    		}
    		// The keeper and the first defender hold posts at y +0.14 and y -0.14 in front of the
    		// goal. Each clears only maximum-danger balls on its own side of y = 0.
    		if(soyPortero() || soyDefensa1()){
    			this.defenderPorteriax2();
				if(( (this.equipoOeste())&&(pelota.x+(2*RADIO_ROBOT)<miPos.x) ) || ( (this.equipoEste())&&(pelota.x-(2*RADIO_ROBOT)>miPos.x) )){
					this.esquivaYProteje();
				}
				else{
					if((pelota.y>=0.0)&&(this.enMaximoPeligro(pelota))&&this.soyPortero()) this.chutarPelota();
					if((pelota.y<0.0)&&(this.enMaximoPeligro(pelota))&&this.soyDefensa1()) this.chutarPelota();
				}
    		}

    		// The forwards split the opponent half by the sign of the ball's y; otherwise each
    		// waits at its attacking post.
    		if(soyDelantero1()){
    			if(this.esta(pelota, "suCampo") && pelota.y>0) this.atacar();
    			else this.irAPosicionOfensiva();
    		}

    		if(soyDelantero2()){
    			if(this.esta(pelota, "suCampo") && pelota.y<0) this.atacar();
    			else this.irAPosicionOfensiva();
    		}
        	

        }
    return CSSTAT_OK;
    }

/******************************************Respecto a cada jugador************************************************************************/

    private boolean soyPortero(){
    	if (quienSoy==0) return true;
    	else return false;
    }

    private boolean soyDefensa1(){
    	if (quienSoy==1) return true;
    	else return false;
    }

    private boolean soyDefensa2(){
    	if (quienSoy==2) return true;
    	else return false;
    }

    private boolean soyDelantero1(){
    	if (quienSoy==3) return true;
    	else return false;
    }

    private boolean soyDelantero2(){
    	if (quienSoy==4) return true;
    	else return false;
    }

/*******************************************Criterios sobre el estado del juego*****************************************************/

    private boolean enMaximoPeligro(Vec2 v){
		if(this.equipoOeste()){
			if(v.x<(-FRONTERA_MAX_PELIGRO)) return true;
			else return false;
		}else{
			if(v.x>FRONTERA_MAX_PELIGRO) return true;
			else return false;
		}
	}

    private boolean enNoPeligro(Vec2 v){
		if(this.equipoOeste()){
			// For west, x >= -0.2 is safe, -0.9 <= x < -0.2 is danger, and x < -0.9 is maximum
			// danger; east uses the same limits with the signs flipped.
			if(v.x>=(-FRONTERA_PELIGRO)) return true;
			else return false;
		}else{
			if(v.x<FRONTERA_PELIGRO) return true;
			else return false;
		}
	}

    private boolean enPeligro(Vec2 v){
		if(this.equipoOeste()){
			if((v.x<(-FRONTERA_PELIGRO)) && (v.x>=(-FRONTERA_MAX_PELIGRO))) return true;
			else return false;
		}else{
			if((v.x>FRONTERA_PELIGRO) && (v.x<=FRONTERA_MAX_PELIGRO)) return true;
			else return false;
		}
	}

    /**
     * Zones are matched by the identity of the string literal the callers pass.
     */
    private boolean esta(Vec2 v,String zona){
    	if(zona=="miCampo"){
    		if (((v.x>0)&&(this.equipoEste()))||((v.x<0)&&(this.equipoOeste()))) return true;
    		else return false;
    	}else if(zona=="suCampo"){
    		// As the complement of "miCampo", x exactly 0 counts as the opponent half.
    		return !this.esta(v,"miCampo");
    	}else if (zona=="MedioCampo"){
    		if (((v.x<=0.2) && (v.x)>=-0.2)) return true;
    		else return false;
    	}else if (zona=="Area"){
    		// "Area" is true near either end, whichever team is playing.
    		if((v.x>0.9) || (v.x<-0.9)) return true;
    		else return false;
    	}
    	return false;
    }

    private boolean equipoEste(){
    	if(this.equipo==-1) return true;
    	else return false;
    }

    private boolean equipoOeste(){
    	if (this.equipo==1) return true;
    	else return false;
    }

    /******************************************Acciones básicas**************************************************************/

    private void defenderPorteria(){
    	// Drives straight at the own goal until it is past x -1.3 (west) or +1.3 (east) and within
    	// 0.01 of y = 0. After that it stands still facing the ball.
    	if(equipoOeste()){
    		if((miPos.x>=(-1.3))||(miPos.y>=0.01)||(miPos.y<=-(0.01))){
    			abstract_robot.setSpeed(ahora,1.0);
    			abstract_robot.setSteerHeading(ahora, miPorteria.t);
    		}else{
    			abstract_robot.setSpeed(ahora,0.0);
    			abstract_robot.setSteerHeading(ahora, miPelota.t);
    		}
    	}else{
    		if((miPos.x<=1.3)||(miPos.y>=0.01)||(miPos.y<=-(0.01))){
    			abstract_robot.setSpeed(ahora,1.0);
    			abstract_robot.setSteerHeading(ahora, miPorteria.t);
    		}else{
    			abstract_robot.setSpeed(ahora,0.0);
    			abstract_robot.setSteerHeading(ahora, miPelota.t);
    		}

    	}
    }

    /**
     * Takes the keeper to a post at y +0.14 and the first defender to y -0.14, each within ±0.005
     * in y and past |x| 1.3.
     */
    private void defenderPorteriax2(){
    	if(equipoOeste()){
    		if(soyPortero()){
    			if((miPos.x>(-1.3))||(miPos.y>0.145)||(miPos.y<0.135)){
        			// Heading depends only on y relative to the post: west moves at 135° when
        			// below the post and at 225° when above. East uses 45° and -45°; the
        			// straight-line heading applies only when y equals the post exactly.
        			if(miPos.y<0.14){
        				abstract_robot.setSpeed(ahora,1.0);
        				abstract_robot.setSteerHeading(ahora, pi-((45*pi)/180));
        			}if(miPos.y==0.14){
        				abstract_robot.setSpeed(ahora,1.0);
        				abstract_robot.setSteerHeading(ahora, pi);
        			}if(miPos.y>0.14){
        				abstract_robot.setSpeed(ahora,1.0);
    					abstract_robot.setSteerHeading(ahora, pi+((45*pi)/180));
        			}

        		}else{
        			abstract_robot.setSpeed(ahora,0.0);
        			abstract_robot.setSteerHeading(ahora, miPelota.t);
        		}
    		}
    		if(soyDefensa1()){
    			if((miPos.x>(-1.3))||(miPos.y<-(0.145))||(miPos.y>-(0.135))){
        			if(miPos.y<-(0.14)){
        				abstract_robot.setSpeed(ahora,1.0);
        				abstract_robot.setSteerHeading(ahora, pi-((45*pi)/180));
        			}if(miPos.y==-(0.14)){
        				abstract_robot.setSpeed(ahora,1.0);
        				abstract_robot.setSteerHeading(ahora, pi);
        			}if(miPos.y>-(0.14)){
        				abstract_robot.setSpeed(ahora,1.0);
    					abstract_robot.setSteerHeading(ahora, pi+((45*pi)/180));
        			}

        		}else{
        			abstract_robot.setSpeed(ahora,0.0);
        			abstract_robot.setSteerHeading(ahora, miPelota.t);
        		}
    		}
    		
    	}else{
    		if(soyPortero()){
    			if((miPos.x<1.3)||(miPos.y>0.145)||(miPos.y<0.135)){
        			if(miPos.y<0.14){
        				abstract_robot.setSpeed(ahora,1.0);
        				abstract_robot.setSteerHeading(ahora, 0.0+((45*pi)/180));
        			}if(miPos.y==0.14){
        				abstract_robot.setSpeed(ahora,1.0);
        				abstract_robot.setSteerHeading(ahora, 0.0);
        			}if(miPos.y>0.14){
        				abstract_robot.setSpeed(ahora,1.0);
    					abstract_robot.setSteerHeading(ahora, 0.0-((45*pi)/180));
        			}

        		}else{
        			abstract_robot.setSpeed(ahora,0.0);
        			abstract_robot.setSteerHeading(ahora, miPelota.t);
        		}
    		}if(soyDefensa1()){
    			if((miPos.x<1.3)||(miPos.y<-(0.145))||(miPos.y>-(0.135))){
        			if(miPos.y<-(0.14)){
        				abstract_robot.setSpeed(ahora,1.0);
        				abstract_robot.setSteerHeading(ahora, 0.0+((45*pi)/180));
        			}if(miPos.y==-(0.14)){
        				abstract_robot.setSpeed(ahora,1.0);
        				abstract_robot.setSteerHeading(ahora, 0.0);
        			}if(miPos.y>-(0.14)){
        				abstract_robot.setSpeed(ahora,1.0);
    					abstract_robot.setSteerHeading(ahora, 0.0-((45*pi)/180));
        			}

        		}else{
        			abstract_robot.setSpeed(ahora,0.0);
        			abstract_robot.setSteerHeading(ahora, miPelota.t);
        		}
    		}

    	}
    }

    /**
     * When in contact with another robot it turns away first; otherwise it heads for the defensive
     * spot at x ±0.55 on the centre line of its own half.
     */
    private void irAPosicionDefensiva(){

    	if(meHeChocado()) esquivar();
    	else{
    		if(equipoEste()) this.irAlPunto(0.55, 0.0);
        	if(equipoOeste()) this.irAlPunto(-0.55, 0.0);
    	}
    }

    /**
     * Forward 1 waits at y +0.4 and forward 2 at y -0.4, both 0.4 into the opponent half.
     */
    private void irAPosicionOfensiva(){
    	if(equipoOeste()){
    		if(soyDelantero1()){
    			if(meHeChocado()) esquivar();
    			else this.irAlPunto(0.4,0.4);
    		}
    		if(soyDelantero2()){
    			if(meHeChocado()) esquivar();
    			else this.irAlPunto(0.4,-0.4);
    		}

    	}if(equipoEste()){
    		if(soyDelantero1()){
    			if(meHeChocado()) esquivar();
    			else this.irAlPunto(-0.4,0.4);
    		}
    		if(soyDelantero2()){
    			if(meHeChocado()) esquivar();
    			else this.irAlPunto(-0.4,-0.4);
    		}

    	}
    }

    /**
     * Only x is checked here, within 0.39 to 0.41 of the goal side. Once inside that band the
     * keeper stops and faces the ball, whatever its y.
     */
    private void irCentroCampo(){
    	if(equipoOeste()){
    		if((miPos.x<-(0.41))||miPos.x>-(0.39)){
    			irAlPunto(-0.4,0.0);
    		}else{
    			abstract_robot.setSteerHeading(ahora, miPelota.t);
    			abstract_robot.setSpeed(ahora,0.0);
    		}
    	}else{
    		if((miPos.x>(0.41))||miPos.x<(0.39)){
    			irAlPunto(0.4,0.0);
    		}else{
    			abstract_robot.setSteerHeading(ahora, miPelota.t);
    			abstract_robot.setSpeed(ahora,0.0);
    		}
    	}
    }

    /**
     * Steers 5° to one side of the ball at full speed: +5° when the robot is below the ball in y,
     * -5° otherwise, so it passes beside the ball rather than through it.
     */
    private void esquivaYProteje(){
    	if(equipoOeste()){
    		if(miPos.y<pelota.y){
    			abstract_robot.setSteerHeading(ahora, miPelota.t+((5*pi)/180));
    			abstract_robot.setSpeed(ahora,1.0);
    		}if(miPos.y>=pelota.y){
    			abstract_robot.setSteerHeading(ahora, miPelota.t-((5*pi)/180));
    			abstract_robot.setSpeed(ahora,1.0);
    		}
    	}if(equipoEste()){
    		if(miPos.y<pelota.y){
    			abstract_robot.setSteerHeading(ahora, miPelota.t+((5*pi)/180));
    			abstract_robot.setSpeed(ahora,1.0);
    		}if(miPos.y>=pelota.y){
    			abstract_robot.setSteerHeading(ahora, miPelota.t-((5*pi)/180));
    			abstract_robot.setSpeed(ahora,1.0);
    		}
    	}
    }

    private void irAPorteriaContraria(){
    	if(this.equipoOeste()){
    		this.irAlPunto(1, 0.0);
    	}if(this.equipoEste()){
    		this.irAlPunto(-1,0);
    	}
    }

    /**
     * Aims behind the ball and bends that heading by evitarChoque, using whichever is nearer: the
     * closest teammate or the closest opponent. If a kick on goal is possible, chutarPelota kicks
     * first. Its heading toward the ball is then replaced by the computed angle.
     */
    private void recuperarPelota(){

		double angulo=toward_behind_ball();
		Vec2 dir= new Vec2();
		dir.sett(angulo);
		Vec2 opo=this.opMasCercano(),comp=this.compMasCercano();
		if((comp!=null) &&(opo!=null)){
			if(comp.r<opo.r) angulo+=this.evitarChoque(comp,dir);
			else angulo+=this.evitarChoque(opo, dir);
		}
		if(this.puedoDespejar()) this.chutarPelota();
		abstract_robot.setSteerHeading(ahora,angulo);
		abstract_robot.setSpeed(ahora, 1);

	}

	private void atacar(){

		double angulo=toward_behind_ball();
		Vec2 dir= new Vec2();
		dir.sett(angulo);
		Vec2 opo=this.opMasCercano(),comp=this.compMasCercano();
		if((comp!=null) &&(opo!=null)){
			double anguloComp=this.evitarChoque(comp,dir);
			double anguloOp=this.evitarChoque(opo, dir);
			if(this.tengoBalon()){
				// While holding the ball the swerve is cut to 30%, so the dribble stays closer to
				// the line behind the ball.
				anguloComp*=0.3;
				anguloOp*=0.3;
			}
			// A larger teammate distance means the opponent is the nearer obstacle, so its
			// deflection is used.
			if(comp.r>opo.r) angulo+=anguloOp;
			else 			angulo+=anguloComp;
		}
		if(this.apuntoSuPorteria()&&(this.tengoBalon())) this.chutarPelota();
		abstract_robot.setSteerHeading(ahora,angulo);
		abstract_robot.setSpeed(ahora, 1);
		
	}

    /**
     * Moves in one of eight fixed compass directions toward (x, y), with a ±0.01 dead band on each
     * axis. For example, from (0, 0) toward (-0.55, 0): x is above -0.54 and y is inside the band,
     * so the heading is 180°. Inside the band on both axes the robot stops and faces the ball.
     */
    private void irAlPunto(double x,double y){
    	abstract_robot.setSpeed(ahora,1.0);
    	if(miPos.x>x+(0.01)){
    		if(miPos.y>y+(0.01)){
    			abstract_robot.setSteerHeading(ahora, ((215*pi)/180));
    		}else if(miPos.y<=y+(0.01) && miPos.y>=y-(0.01)){
    			abstract_robot.setSteerHeading(ahora, ((180*pi)/180));
    		}else if(miPos.y<y-(0.01)){
    			abstract_robot.setSteerHeading(ahora, ((135*pi)/180));
    		}

    	}if(miPos.x<=x+(0.01) && miPos.x>=x-(0.01)){
    		if(miPos.y>y+(0.01)){
    			abstract_robot.setSteerHeading(ahora, ((270*pi)/180));
    		}else if(miPos.y<=y+(0.01) && miPos.y>=y-(0.01)){
    			abstract_robot.setSpeed(ahora,0.0);
    			abstract_robot.setSteerHeading(ahora, miPelota.t);

    		}else if(miPos.y<y-(0.01)){
    			abstract_robot.setSteerHeading(ahora, ((90*pi)/180));
    		}

    	}if(miPos.x<x-(0.01)){
    		if(miPos.y>y+(0.01)){
    			abstract_robot.setSteerHeading(ahora, ((315*pi)/180));
    		}else if(miPos.y<=y+(0.01) && miPos.y>=y-(0.01)){
    			abstract_robot.setSteerHeading(ahora, ((0*pi)/180));
    		}else if(miPos.y<y-(0.01)){
    			abstract_robot.setSteerHeading(ahora, ((45*pi)/180));
    		}

    	}
    }

    /**
     * Always drives at the ball, and kicks only if the robot reports that the ball is kickable.
     */
    private void chutarPelota(){
    	abstract_robot.setSteerHeading(ahora, miPelota.t);
    	abstract_robot.setSpeed(ahora,1.0);
    		if(abstract_robot.canKick(ahora)){
    			abstract_robot.kick(ahora);
    		}
    }

   /*****************************************Información espacial sobre los objetos**************************************************/

    private Vec2 opMasCercano(){
    	double distMin=Double.MAX_VALUE;
    	Vec2 masCercano=null;
    	for(int i=0;i<this.misOpos.length;i++){
    		if (distMin>this.misOpos[i].r){
    			distMin=this.misOpos[i].r;
    			masCercano=this.misOpos[i];
    		}
    	}
    	return masCercano;
    }

    private Vec2 compMasCercano(){
    	double distMin=Double.MAX_VALUE;
    	Vec2 masCercano=null;
    	for(int i=0;i<this.misComp.length;i++){
    		if (misComp[i].r<distMin){
    			distMin=misComp[i].r;
    			masCercano=this.misComp[i];
    		}
    	}
    	return masCercano;
    }

    private boolean estoyDetrasBalon(){
    	return estoyDetras(this.miPelota);
    }

    /**
     * v is robot-relative; adding the position makes it global, and "behind" means closer to the
     * own goal in x.
     */
    private boolean estoyDetras(Vec2 v){
    	Vec2 algo=new Vec2(v.x,v.y);
    	algo.add(this.miPos);
    	if(this.equipoOeste()){
    		if (this.miPos.x<algo.x) return true;
    		else return false;
    	}else if(this.equipoEste()){
    		if (this.miPos.x>algo.x) return true;
    		else return false;
    	}return false;
    }

    /**
     * Aims at a point 0.08 (robot radius plus ball radius) behind the ball on the team's own side.
     * If the robot is already within 0.10 of the ball on both axes but in front of it, it swings
     * 60° off that line to circle round. For example, on the west team with the ball at (0, 0) and
     * the robot at (0.05, 0.03): the robot is close, not behind, and in the north half, so the
     * result is the heading plus pi/3.
     */
    double toward_behind_ball()
    {
      double FUDGE = RADIO_PELOTA;//how far behind the ball...
      
      Vec2 result;
      
      if(this.equipoEste()) result= new Vec2(pelota.x+(RADIO_ROBOT+FUDGE), pelota.y); 
      else result= new Vec2( pelota.x-(RADIO_ROBOT+FUDGE), pelota.y); 
   	  result.sub(miPos);
      
      if(estanCerca(this.miPos,this.pelota,RADIO_ROBOT+RADIO_PELOTA+UMBRAL_POSESION)&&!this.estoyDetrasBalon()){
    	  if(this.estoyMitadNorte()==this.equipoEste()) return result.t-(pi/3);
    	  else return result.t+(pi/3);
      }else return result.t;
    }
    
    private boolean apuntoSuPorteria(){
    	// The offset of the goal from the line toward the ball, sin(angle difference) times goal
    	// distance, must be under 0.25. For example, a goal 1.0 away and 10° off gives 0.17, which
    	// counts as aimed.
    	if(this.estoyDetrasBalon()&&(Math.abs(Math.sin(miPelota.t-suPorteria.t))*suPorteria.r<(ANCHO_PORTERIA/2))) return true;
    	else return false;
    }
    
    private boolean puedoDespejar(){
    	if (abstract_robot.canKick(ahora) && this.apuntoSuPorteria()) return true;
    	else return false;
    }
    
    private boolean estoyMitadNorte(){
    	if (this.miPos.y>=0) return true;
    	else return false;
    }
    
    private boolean tieneCercaBalon(Vec2 v){
    	return estanCerca(v,this.miPelota,RADIO_ROBOT+RADIO_PELOTA+UMBRAL_POSESION); 
    }
    
    private boolean tengoBalon(){
    	if(this.abstract_robot.canKick(this.ahora) && this.estoyDetrasBalon()) return true;
    	else return false;
    }
    
    /**
     * A square test, checking each axis separately, rather than a straight-line distance.
     */
    private boolean estanCerca(Vec2 v1,Vec2 v2,double umbral){
    	if(Math.abs(v1.x-v2.x)<=umbral && Math.abs(v1.y-v2.y)<=umbral) return true;
    	else return false;
    }

    private boolean hayCompCercaBalon(){
    	boolean cerca=false;
    	for(int i=0;i<misComp.length;i++){
    		cerca=cerca || this.tieneCercaBalon(misComp[i]);
    	}
    	return cerca;
    }
    
    private boolean hayOpCercaBalon(){
    	boolean cerca=false;
    	for(int i=0;i<misOpos.length;i++){
    		cerca=cerca || this.tieneCercaBalon(misOpos[i]);
    	}
    	return cerca;
    }
    
    private boolean nadieTienePelota(){
    	if(this.hayCompCercaBalon()||this.hayOpCercaBalon()) return false;
    	else return true;
    }
    
    /**
     * Only obstacles whose x has the same sign as the travel direction are considered. If the
     * obstacle's sideways offset from the travel line, sin(angle difference) times distance, is
     * under 0.22, the result is ±36°. For example, an obstacle 0.3 away and 20° off gives 0.10, so
     * the turn applies; its sign is negative when the obstacle's angle is smaller than the
     * heading.
     */
    private double evitarChoque(Vec2 algo,Vec2 hacia){
    	double angulo=0;
    	if (Math.signum(algo.x)==Math.signum(hacia.x)){//está delante, pero sin tener por qué chocarse.
    		double distancia=Math.abs(Math.sin(algo.t-hacia.t)*algo.r);
    		if(distancia<((RADIO_ROBOT*2)+UMBRAL_CERCA)){
    			if (algo.t<hacia.t){
        			angulo=-((2*pi)/10);
        		}else{
        			angulo=((2*pi)/10);
        		}
    		}
    	}
    	return angulo;
    }
    
    private boolean meHeChocado(){
    	Vec2 opo=this.opMasCercano(),comp=this.compMasCercano();
    	if((opo!=null)&&(comp!=null)){
    		// Contact means the nearest opponent or teammate is within 0.13. If either array is
    		// empty, the result is false.
    		if((Math.abs(opo.r)<=(2*RADIO_ROBOT)+0.01)||(Math.abs(comp.r)<=(2*RADIO_ROBOT)+0.01)) return true;
    		else return false;
    	}else return false;
    }
    
    /**
     * Turns 11.25° from the current heading at full speed, so repeated calls over several steps
     * keep rotating the robot until the contact clears.
     */
    private void esquivar(){
    	abstract_robot.setSpeed(ahora, 1);
    	double apunto=abstract_robot.getSteerHeading(ahora);
    	abstract_robot.setSteerHeading(ahora, apunto+((pi)/16));
    }
    
}
