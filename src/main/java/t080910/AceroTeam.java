package t080910;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

public class AceroTeam extends ControlSystemSS{
	double RADIO = 0.060D;
	Vec2 pelota;
	Vec2 miPorteria;
	Vec2 porteriaContraria;
	Vec2 pelotaAbs;
	Vec2[] miEquipo;
	Vec2[] enemigos;
	Vec2[] miEquipoCentro;
	Vec2[] enemigosCentro;
	Vec2 posicion;
	Vec2 mover;
	Vec2 companeroCercano;
	Vec2 enemigoCercano;
	Vec2 lejosEnemigoCercano;
	private long tiempo;
	private int miNumero;
	private double anguloDelante;
	boolean puedeTirar;
	private static int campo;	//si vale -1, tendremos la porteria a la izq y si vale 1, a la derecha
	boolean puedeReg;
	
	public void Configure(){
		tiempo = abstract_robot.getTime();
		// The sign of our goal's x picks the side. campo is -1 when our goal is on the left, and
		// anguloDelante is then 0 radians, facing +x toward the opponents.
		if(abstract_robot.getOurGoal(tiempo).x < 0){
			campo = -1;	//estamos al lado negativo
			anguloDelante = 0.0D;	//se define el vector de frente en 0 radianes
		} else {
			campo = 1;	//estamos al lado positivo
			anguloDelante=Math.PI;	//se define el vector de frente en PI radianes
		}
		miNumero=abstract_robot.getPlayerNumber(tiempo);
		puedeReg=false;
	}
	
	public int TakeStep(){
		tiempo = abstract_robot.getTime();
		recogeSensores();	//leemos los sensores
		estrategia();		//analizamos los datos y ponemos los motores
		// A kick is tried every step whenever possible, after the role has set heading and speed.
		if(abstract_robot.canKick(tiempo))
			abstract_robot.kick(tiempo);
		return 0;
	}
	
	public void recogeSensores(){
		//CUIDADO: los vectores de los sensores están RELATIVOS A NOSOTROS. La pelota en coordenadas absolutas se guarda en pelotaAbs.
		miPorteria=abstract_robot.getOurGoal(tiempo);
		porteriaContraria=abstract_robot.getOpponentsGoal(tiempo);
		posicion=abstract_robot.getPosition(tiempo);
		
		pelota=abstract_robot.getBall(tiempo);
		// Sensor vectors are relative to this robot. Adding our position gives the ball in field
		// coordinates. The copy keeps pelota itself egocentric.
		pelotaAbs=new Vec2(pelota.x,pelota.y);
		pelotaAbs.add(posicion);
		
		miEquipo=abstract_robot.getTeammates(tiempo);
		miEquipoCentro=new Vec2[miEquipo.length];
		for(int i=0;i<miEquipoCentro.length;i++){
			// Each teammate and opponent is copied before our position is added, so the sensor
			// arrays stay egocentric.
			miEquipoCentro[i]=new Vec2(miEquipo[i]);
			miEquipoCentro[i].add(posicion);
		}
		
		enemigos=abstract_robot.getOpponents(tiempo);
		enemigosCentro=new Vec2[enemigos.length];
		for(int i=0;i<enemigosCentro.length;i++){
			enemigosCentro[i]=new Vec2(enemigos[i]);
			enemigosCentro[i].add(posicion);
		}
		companeroCercano=getCompaneroCercano();
		enemigoCercano=getEnemigoCercano();
		// This is the nearest opponent rotated by PI/2, a sidestep direction perpendicular to it.
		// With no opponents it is built from the 99999 placeholder.
		lejosEnemigoCercano=new Vec2(enemigoCercano.x,enemigoCercano.y);
		lejosEnemigoCercano.sett(enemigoCercano.t+Math.PI/2);
	}
	
	public void estrategia(){//Este es el metodo principal: reparte el rol segun el numero de jugador
		// The role is fixed by player number, 0 to 4. Any other number sets no motor command this
		// step.
		switch(miNumero){
		case 0:portero();
				break;
		case 1:defensaTapon();
				break;
		case 2:medio();
				break;
		case 3:delantero();
				break;
		case 4:lateral();
				break;
		default:
				break;
		}
	}
	
	public void portero(){
		//Primero creamos una serie de Vec para calcular las posibles situaciones
		Vec2 BalonPorteria2=new Vec2();			//Rectificado de BalonPorteria sin la porteria
		Vec2 resultado=new Vec2(0,0);			//Donde se guarda el destino
		Vec2 BalonPorteria=new Vec2(pelota);	//Guarda el balon en relacion a la porteria
		
		// This is the ball relative to our goal. BalonPorteria2 keeps the full length for the
		// comparison further down.
		BalonPorteria.sub(miPorteria);
		BalonPorteria2.setx(BalonPorteria.x);
		BalonPorteria2.sety(BalonPorteria.y);

		// The keeper target is capped at 0.32 from the goal. Closer balls are approached to one
		// RADIO short. For example, a ball 0.2 from the goal gives a target 0.14 out.
		if(BalonPorteria.r>=0.320D)					//Limita el BalonPorteria a 0.32 (este no se normaliza para comparar con miPorteria)
			BalonPorteria.setr(0.320D);
		else
			BalonPorteria.setr(BalonPorteria.r-RADIO);
		
		resultado.setx(BalonPorteria.x);		//Normalizamos el BalonPorteria y lo transformamos en un vector absoluto
		resultado.sety(BalonPorteria.y);
		resultado.add(miPorteria);
		
		// Within 0.036 of the target the speed is 0, so the keeper does not jitter around its
		// spot.
		if(resultado.r<RADIO*0.6)					//Si esta cerca, lo mantenemos quieto (teniendo el 0 en 0 evitamos problemas)
			resultado.setr(0.0D);
		else
			resultado.setr(1.0D); 

		// If the ball is nearer our goal than we are, or within 0.054 of us, the keeper goes
		// straight at the ball.
		if(miPorteria.r>BalonPorteria2.r||pelota.r<RADIO*0.9){ //Si va directo a la porteria o nos la meten
			resultado.sett(pelota.t);				//Va donde esté el balón
			resultado.setr(1.0D);
		}
		
		//Este IF es para que el portero no se agobie y atropelle al más cercano al balón a menos de 0.3
		Vec2 enemigo=getEnemigoCercano();
		// An opponent within 0.069 that is not nearest the ball makes the keeper sidestep. This
		// only applies while the ball is farther than 0.3.
		if(enemigo.r<RADIO*1.15&&!isClosestToBall(enemigo)&&pelota.r>0.3){
			resultado.sett(lejosEnemigoCercano.t);
			resultado.setr(1.0D);
		}
		//Mandamos la orden a los motores para que el robot se mueva correctamente.
		
		abstract_robot.setSteerHeading(tiempo, resultado.t);
		abstract_robot.setSpeed(tiempo, resultado.r);
	}
	
	public void defensaTapon(){
		Vec2 result=new Vec2();
		Vec2 aux=new Vec2();
		Vec2 BalonPorteria2=new Vec2();
		/* a la defensa se le pide:
		 *   que vuelva a la portería si el balón está más cerca de ella que el propio robot
		 *   que se ponga entre la pelota y la portería si el balón está en nuestro campo
		 *   (que sea tapón), y si no, que espere en su posición sin pasar de la mitad del campo
		 */
		Vec2 pelotaCentro=new Vec2(posicion.x,posicion.y);
		pelotaCentro.add(pelota);
		Vec2 BalonPorteria=new Vec2(pelota);	//Balon en relacion a la porteria
		BalonPorteria.sub(miPorteria);
		BalonPorteria2.setx(BalonPorteria.x);	//Copia del balon en relacion a la porteria sin acortar
		BalonPorteria2.sety(BalonPorteria.y);
		
		BalonPorteria.setr(BalonPorteria.r-RADIO);
		aux.setx(BalonPorteria.x);
		aux.sety(BalonPorteria.y);
		aux.add(miPorteria);
		// When the ball is nearer our goal than the defender, it heads back to the goal.
		if(miPorteria.r>BalonPorteria2.r){
			result=miPorteria;
		}else{
			if(estamosEnDefensa()){
				if(tengo_bola()){
					conducirPelota();
					return;
				}
				result.setx(aux.x);
				result.sety(aux.y);
			}else{
				// This is the egocentric vector to field x = 0.6*campo. For example, with campo 1
				// and our x at 0.2, it gives x = 0.4.
				result.setx(campo*0.6-posicion.x);
				result.sety(miPorteria.y);
			}
		}
		
		// Within 0.024 the robot stops and faces forward. Otherwise it always moves at full speed.
		if(result.r<RADIO*0.4){
			result.setr(0D);
			result.sett(anguloDelante);
		}
		else
			result.setr(1.0D); 
		
		abstract_robot.setSteerHeading(tiempo, result.t);
		abstract_robot.setSpeed(tiempo, result.r);
	}
	
	private void medio(){
		Vec2 result=new Vec2(0D,0D);
		Vec2 aux=new Vec2();
		Vec2 BalonPorteria=new Vec2(pelota);
		BalonPorteria.sub(miPorteria);	//Normalizado con respecto a mi
		// The midfielder aims two radii (0.12) short of the ball on the goal-to-ball line.
		BalonPorteria.setr(BalonPorteria.r-(RADIO*2.0D));
		aux.setx(BalonPorteria.x);
		aux.sety(BalonPorteria.y);
		aux.add(miPorteria);
		if(estamosEnDefensa()){ //SI ESTAMOS EN DEFENSA VAMOS DETRÁS DE EL
			if(enZonaSur()){
				if(imClosestToBallMiEquipo()){
					conducirPelota();
					return;
				}
				Vec2 pos=new Vec2(0D,0D);
				// The wait point is field (0.6*campo, -0.25*campo), turned into an egocentric
				// vector.
				pos.setx(campo*0.6-posicion.x);
				pos.sety(-campo*0.25-posicion.y);
				result=pos;
				abstract_robot.setSteerHeading(tiempo, result.t);
				abstract_robot.setSpeed(tiempo, result.r);
			}else{
				if(tengo_bola()){
					conducirPelota();
					return;
				}
				if(imClosestToBallMiEquipo()){
					conducirPelota();
					return;
				}
				result.setx(aux.x);
				result.sety(aux.y);
				abstract_robot.setSteerHeading(tiempo, result.t);
				abstract_robot.setSpeed(tiempo, result.r);
			}
		}else{
			if(!enZonaSur()){
				if(imClosestToBallMiEquipo()){
					conducirPelota();
					return;
				}
				// The attacking wait point is field (0.1*campo, -0.35*campo).
				result.setx(-posicion.x+(campo*0.1D));
				result.sety(-campo*0.35-posicion.y);
				avoidcollision(result);
				abstract_robot.setSteerHeading(tiempo, result.t);
				abstract_robot.setSpeed(tiempo, result.r);
			}else{
				if(imClosestToBallMiEquipo()){
					conducirPelota();
					return;
				}
				result.setx(-posicion.x);
				result.sety(-posicion.y);
				avoidcollision(result);
				abstract_robot.setSteerHeading(tiempo, result.t);
				abstract_robot.setSpeed(tiempo, result.r);
			}
		}
	}
	private void lateral(){
		Vec2 result=new Vec2(0D,0D);
		if(estamosEnDefensa()){ //SI ESTAMOS EN DEFENSA VAMOS DETRÁS DE EL
			if(!enZonaSur()){
				if(imClosestToBallMiEquipo()){
					conducirPelota();
					return;
				}
				Vec2 pos=new Vec2(0D,0D);
				pos.setx(campo*0.6-posicion.x);
				pos.sety(campo*0.25-posicion.y);
				result=pos;
				avoidcollision(result);
				abstract_robot.setSteerHeading(tiempo, result.t);
				abstract_robot.setSpeed(tiempo, result.r);
				return;
			}else{
				if(imClosestToBallMiEquipo()){
					conducirPelota();
					return;
				}
				molesto(pelota);
				return;
			}
		}else{
			if(imClosestToBallMiEquipo()){
				conducirPelota();
				return;
					
			}
			bloqueaPortero();
		}
	}
	
	private void delantero(){
		Vec2 result=new Vec2(0D,0D); //Donde se calcula toda la información
		Vec2 backspot=new Vec2(pelota.x,pelota.y);
		backspot.sub(porteriaContraria);
		// backspot lies 0.3 behind the ball, on the line from the opponents' goal through the
		// ball.
		backspot.setr(RADIO*5.0D);
		backspot.add(pelota);
		/* Desmarcado: si no es el más cercano, espera detrás de la pelota
		 * en lugar de atacarla directamente
		 */
		if(!estamosEnDefensa()){
			if(imClosestToBallMiEquipo()){//si estoy yo mas cerca, me la llevo
				conducirPelota();
				return;
			}else{//si no
				result=backspot;
				avoidcollision(result);
			}
		}else{
			result.setx(-campo*0.6-posicion.x);
			result.sety(porteriaContraria.y);
			avoidcollision(result);
		}
		abstract_robot.setSteerHeading(tiempo, result.t);
		abstract_robot.setSpeed(tiempo, result.r);
	}
	
	private void molesto(Vec2 pel){
		Vec2 mov=closest_to(pel, enemigos);
		abstract_robot.setSteerHeading(tiempo, mov.t);
		abstract_robot.setSpeed(tiempo, 1.0D);
	}
	
	private void conducirPelota(){
//		De esta forma, además intentamos alinear el tiro con la portería con el fin de marcar gol.
//		Se comprueba la orientación real del robot con la dirección en la que está la portería (ésta última respecto de la orientación del robot).
		//Si la orientación del robot difiere de la dirección en la que se encuentra la portería menos de PI/8, el robot intentará chutar.
		//Si chuta es porque está cerca de la pelota y cerca de la portería.
//		Pero no siempre se chuta, hay veces que se intenta llevar la pelota más cerca de la portería.
//		Y en ningún momento se está conduciendo la pelota, sino más bien empujando.
		mover=new Vec2(0D,0D);
		// "Behind" means the ball and the goal bearings differ by less than PI/10. The ball must
		// also be within 0.24.
		if(detrasDe(pelota, porteriaContraria)&&pelota.r<RADIO*4.0D){ //Si  estamos detrás del balón y este está a poca distancia
			mover.sett(pelota.t);
			mover.setr(1.0D);
			// A shot is aimed when our heading is within PI/8 of the goal and the goal is within
			// 0.9. Otherwise, within 0.6, kicking is allowed.
			if((Math.abs(normaliza(abstract_robot.getSteerHeading(tiempo)-porteriaContraria.t))<Math.PI/8) && porteriaContraria.r<RADIO*15.0D){
				//si estamos mirando a la porteria y estamos cerca de ella
				mover=calculaTiro();
			}else if(porteriaContraria.r<RADIO*10.0D){
				puedeTirar=true;	//puede intentar tirar.
			}
		}else{
			mover=ponDetrasDe(pelota, porteriaContraria);
			// Collision avoidance applies only when the ball is farther than 1.2, so close
			// approaches are not deflected.
			if(pelota.r>1.2)
				avoidcollision(mover);
		}
		abstract_robot.setSteerHeading(tiempo, mover.t);
		abstract_robot.setSpeed(tiempo, mover.r);
		if(puedeTirar&&abstract_robot.canKick(tiempo))
			abstract_robot.kick(tiempo);
	}
	
	private void bloqueaPortero(){
		// The opponent nearest their goal is taken as their keeper. The target is one RADIO from
		// it, toward the goal.
		Vec2 goalKeaper=closest_to(porteriaContraria, enemigos);
		mover=new Vec2(0D,0D);
		
		porteriaContraria.sub(goalKeaper);
		porteriaContraria.setr(RADIO);
		porteriaContraria.add(goalKeaper);
		mover.sett(porteriaContraria.t);
		mover.setr(1.0D);
		if(goalKeaper!=getEnemigoCercano())
			avoidcollision(mover);
		abstract_robot.setSteerHeading(tiempo, mover.t);
		abstract_robot.setSpeed(tiempo, mover.r);
		molesto(porteriaContraria);
	}
	/* Donde se calcula a donde ir
	 * Se utiliza cuando el robot no está entre la pelota y la portería*/
	private Vec2 ponDetrasDe(Vec2 puntoOrigen, Vec2 puntoDestino){
		mover=new Vec2(0D, 0D);
		Vec2 temp=new Vec2(puntoOrigen.x,puntoOrigen.y);
		temp.sub(puntoDestino);
		// The offset is 0.054 past the ball, away from the target point.
		temp.setr(0.054D);//se posiciona un poco detrás la pelota
		double detrasX = 0D;//se mira si el radio se encuentra por detrás de X
		// If the offset points the same way as the ball bearing (cos > 0), we are on the wrong
		// side. It is then rotated PI/2 so the robot circles around the ball instead of pushing it
		// backwards.
		detrasX=Math.cos(Math.abs(puntoOrigen.t - temp.t));
		double detrasY = 0D;//se mira si el radio se encuentra por detrás de y
		detrasY=Math.sin(Math.abs(puntoOrigen.t - temp.t));
		if(detrasX>0D){//el vector no está por delante si está por detrás
			if(detrasY>0D){
				temp.sett(temp.t+Math.PI/2);
			}else{
				temp.sett(temp.t-Math.PI/2);
			}
		}
		temp.add(puntoOrigen);
		mover.sett(temp.t);
		mover.setr(1.0D);
		return mover;	
	}
	
	private void avoidcollision(Vec2 res){
		Vec2 compCerc=new Vec2(getCompaneroCercano().x,getCompaneroCercano().y);
		Vec2 enemCerc=new Vec2(getEnemigoCercano().x,getEnemigoCercano().y);
		// Teammates within 0.084 are checked before opponents. The result is overwritten to flee
		// directly away at full speed.
		if(compCerc.r<RADIO*1.4){
			res.setx(-compCerc.x);
			res.sety(-compCerc.y);
			res.setr(1.0D);
		}
		else if(enemCerc.r<RADIO*1.4){
			res.setx(-enemCerc.x);
			res.sety(-enemCerc.y);
			res.setr(1.0D);
		}
	}
	
	public boolean estamosEnDefensa(){//solo válido para delantero, medio, lateral y defensa
		Vec2 balonCentro=new Vec2(pelota.x, pelota.y);
		balonCentro.add(posicion);
		boolean defendiendo = false;
		// Multiplying by campo lets one sign test work for both sides. A positive product means
		// the ball is in our half.
		if((balonCentro.x)*campo>0)//si el balón está a nuestro lado
			defendiendo = true;
		return defendiendo;				
	}
	
	public boolean enZonaSur(){
		Vec2 balonCentro=new Vec2(pelota.x, pelota.y);
		balonCentro.add(posicion);
		boolean zonaSur = false;
		// The south zone is field y < 0, independent of side.
		if((balonCentro.y)<0)//eje y
			zonaSur = true;
		return zonaSur;	
	}
	
	/*
	 * Tiro */
	private Vec2 calculaTiro(){
		Vec2 suPortero=closest_to(porteriaContraria, enemigos);
		suPortero.sub(porteriaContraria);//centramos portero en el origen para luego saber donde se encuentra respecto al centro de la porteria
		// The shot aims at the post away from their keeper, 0.25 above or below the goal centre.
		Vec2 tiro=new Vec2(porteriaContraria.x,0D);
		Vec2 paloArriba=new Vec2(porteriaContraria.x,porteriaContraria.y+0.25);
		Vec2 paloAbajo=new Vec2(porteriaContraria.x,porteriaContraria.y-0.25);
		if(suPortero.y>0D){
			tiro.sety(paloAbajo.y);
		}else{
			tiro.sety(paloArriba.y);
		}
		Vec2 aux=new Vec2(pelota.x,pelota.y);
		aux.sub(tiro);
		// The target is RADIO/2 beyond the ball, on the side opposite the aim point, so pushing
		// toward it drives the ball at the post.
		aux.setr(RADIO/2);
		aux.add(pelota);
		return aux;
	}
	
	/* utilidades varias */
	private boolean tengo_bola(){
		// We "have" the ball when we are strictly closest to it, it lies within 0.15, and the goal
		// is within PI/2 of its bearing.
		if(i_am_closest_to(pelota)&&Math.abs(normaliza(porteriaContraria.t-pelota.t))<Math.PI/2&&pelota.r<0.15D)
			return true;
		return false;
	}
	
	
	private boolean i_am_closest_to(Vec2 spot){
		double miDist=pelota.r;
		Vec2 enemigoCercanoBalon=new Vec2(closest_to(pelota,enemigos));
		Vec2 compiCercanoBalon=new Vec2(closest_to(pelota,miEquipo));
		enemigoCercanoBalon.sub(pelota);
		compiCercanoBalon.sub(pelota);
		if(miDist<enemigoCercanoBalon.r&&miDist<compiCercanoBalon.r){
			return true;
		}
		return false;
	}
	
	public boolean imClosestToBallMiEquipo(){//me devuelve si soy el más cercano a la pelota en mi equipo
		double d = pelota.r;
		// Ties keep this robot as closest. It returns false only if a teammate is strictly nearer.
		for (int i=0; i<miEquipo.length;i++){
			Vec2 aux=new Vec2(pelota.x, pelota.y);
			aux.sub(miEquipo[i]);
			if(aux.r<d){
				return false;
			}
		}
		return true;
	}
	
	public boolean isClosestToBall(Vec2 jugador){
		Vec2 enemigoCercanoBalon=new Vec2(closest_to(pelota,enemigos));
		Vec2 compiCercanoBalon=new Vec2(closest_to(pelota,miEquipo));
		enemigoCercanoBalon.sub(pelota);
		compiCercanoBalon.sub(pelota);
		Vec2 jugadorBalon=new Vec2(jugador);
		jugadorBalon.sub(pelota);
		double dist=jugadorBalon.r; 
		if(dist<=enemigoCercanoBalon.r&&dist<=compiCercanoBalon.r){
			return true;
		}
		return false;
	}
	
	private Vec2 getCompaneroCercano(){
		// When there are no teammates, the 99999 placeholder is returned, so range tests against
		// it fail.
		Vec2 companeroCercano=new Vec2(99999D,0D);
		for(int i=0;i<miEquipo.length;i++){
			if(miEquipo[i].r<companeroCercano.r)
				companeroCercano=miEquipo[i];
		}
		return companeroCercano;
	}
	
	private Vec2 getEnemigoCercano(){
		Vec2 enemigoCercano=new Vec2(99999D,0D);
		for(int i=0;i<enemigos.length;i++){
			if(enemigos[i].r<enemigoCercano.r)
				enemigoCercano=enemigos[i];
		}
		return enemigoCercano;
	}
	/* Comprobar si A está más o menos detrás de B  */
	public boolean detrasDe(Vec2 origen, Vec2 destino){
		// A is "behind" when the two bearings differ by less than PI/10 (18 degrees).
		if(Math.abs(normaliza(origen.t-destino.t))<(Math.PI/10)){
			return true;
		}else{
			return false;	
		}
	}
	
	/* calcular qué objeto es el más cercano a un punto */
	private Vec2 closest_to(Vec2 point,Vec2[] objects){
		// With an empty array a fresh (0,0) vector is returned. Otherwise the result is the array
		// element itself.
		double dist=9999D;	//usaremos este double para ir guardando la distancia minima
		Vec2 result=new Vec2(0,0);
		Vec2 temp=new Vec2(0,0);
		for(int i=0;i<objects.length;i++){
			temp.sett(objects[i].t);//guardamos en un vector temporal el objeto
			temp.setr(objects[i].r);
			temp.sub(point);
			if(temp.r<dist){	//si la distancia a este objeto es menor, lo guardamos
				result=objects[i];
				dist=temp.r;
			}
		}
		return result;
	}
		
	/* funcion que nos normaliza un angulo */
	private double normaliza(double angulo){
		// This wraps an angle into [-PI, PI]. For example, 3*PI/2 becomes -PI/2.
		while(angulo>Math.PI){
			angulo-=2*Math.PI;
		}
		while(angulo<-Math.PI){
			angulo+=2*Math.PI;
		}
		return angulo;
	}
	
}
